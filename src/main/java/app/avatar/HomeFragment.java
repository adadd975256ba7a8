/*
 * Sets up the home screen. It reads the stored login JSON and the credit count, builds a two-tab
 * pager for script input and voice upload, and puts a presenter-chooser fragment into the pager
 * container on the back stack. The two presenter toggles and the purchase and more buttons get
 * listeners that receive this fragment. A coroutine on the main dispatcher runs an image-click
 * collector that shares the subscriptions list. Each onResume refreshes the user from the server
 * when a user with an id was loaded.
 */
package app.avatar;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.R;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models.LoginUserModel;

import java.util.ArrayList;

import dispatchers.MainDispatcherHolder;
import launcher.CoroutineLauncher;

import adapters.TabPagerAdapter;
import ads.BaseAdFragment;
import app.databinding.TabbedLayoutBinding;
import app.coroutine.ResultHandler;
import client.ApiClientBuilder;
import config.ApiConfig;
import network.callbacks.ApiClient;
import service.ApiService;
import storage.TinyDb;
import kotlinx.coroutines.CoroutineScopeKt;

public final class HomeFragment extends BaseAdFragment {
    public static final int STABLE;
    public TinyDb preferences;
    public LoginUserModel loginUser;

    static {
        STABLE = 0;
    }

    public HomeFragment() {
        super(R.layout.fragment_home);
    }

    public final void showSingleFragmentInAdded(BaseAdFragment fragment) {
        FragmentManager manager = this.getChildFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // Targets the homeViewPager container, and addToBackStack lets Back undo the replace.
        transaction.replace(R.id.homeViewPager, fragment, null);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Context context = this.getContext();
        // Preferences must exist before the login JSON is read below.
        this.preferences = new TinyDb(context);
        ((TabbedLayoutBinding) this.getBinding()).choosePresenter.setEnabled(false);
        ((TabbedLayoutBinding) this.getBinding()).aiPresenter.setEnabled(true);
        // A null result from Gson leaves loginUser null, and onResume then skips the user refresh.
        this.loginUser = new Gson().fromJson(this.preferences.getString("loginResponse"), LoginUserModel.class);
        TabbedLayoutBinding binding = (TabbedLayoutBinding) this.getBinding();
        Integer credits = this.getState().getCredits();
        // A null credit count is shown as 0.
        binding.hatCountView.setText(String.valueOf(credits != null ? credits.intValue() : 0));
        FragmentManager childFragmentManager = this.getChildFragmentManager();
        TabPagerAdapter adapter = new TabPagerAdapter(childFragmentManager);
        adapter.addFragment(new ScriptInputFragment(), this.getString(R.string.type_your_script));
        adapter.addFragment(new AudioFragment(), this.getString(R.string.upload_voice));
        // The chooser is placed first, which matches choosePresenter being disabled and
        // aiPresenter enabled above.
        this.showSingleFragmentInAdded(new ChoosePresenterFragment());
        binding.aiPresenter.setOnClickListener(new TabSwitchListener(this, binding, 0));
        binding.choosePresenter.setOnClickListener(new TabSwitchListener(this, binding, 1));
        ViewPager pager = binding.viewPager;
        // The tab titles come from the strings passed to addFragment for each page.
        pager.setAdapter(adapter);
        binding.tabLayout.setupWithViewPager(pager);
        ((TabbedLayoutBinding) this.getBinding()).purchaseButton.setOnClickListener(new ProfileActionListener(this, 0));
        ((TabbedLayoutBinding) this.getBinding()).moreButton.setOnClickListener(new ProfileActionListener(this, 1));
        ArrayList subscriptions = this.subscriptions;
        // The collector gets the shared subscriptions list and this fragment, and runs in a new
        // scope on the main dispatcher.
        CoroutineLauncher.launch(CoroutineScopeKt.CoroutineScope(MainDispatcherHolder.dispatcher), null, new ImageClickCollector(subscriptions, null, this), 3);
    }

    @Override
    public final void onResume() {
        super.onResume();
        LoginUserModel user = this.loginUser;
        if (user != null) {
            String userId = user.getId();
            if (userId != null) {
                Context context = this.requireContext();
                ApiConfig config = this.getState();
                ApiService apiService = new ApiClientBuilder(context, config).build();
                // Runs on every resume, fetching the user by id and sending the result to
                // ResultHandler mode 6.
                new ApiClient(apiService).getUser(userId, new ResultHandler(this, 6));
            }
        }
    }
}
