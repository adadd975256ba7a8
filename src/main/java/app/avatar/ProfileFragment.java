/*
 * Profile screen that shows the signed-in user's name, email, credit count and photo, and hosts a
 * two-page tab view of VideoFragment and NewsVideosFragment. The user is rebuilt from the
 * loginResponse JSON stored in TinyDb, and its id, or an empty string, goes through fetchProfile
 * to getUser, whose answer is handled by ResultHandler. onViewCreated has to run first, because it
 * creates prefs and onResume reads it; on first display both methods call fetchProfile. Settings
 * and purchase clicks go to ProfileClickListener.
 */
package app.avatar;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.R;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models.LoginUserModel;

import java.util.ArrayList;
import java.util.List;

import ads.BaseAdFragment;
import callbacks.SharedCallback;
import launcher.CoroutineLauncher;
import app.databinding.ProfileBaseBinding;
import dispatchers.MainDispatcherHolder;
import app.coroutine.ResultHandler;
import com.google.gson.Gson;
import client.ApiClientBuilder;
import network.callbacks.ApiClient;
import android.content.SharedPreferences;
import service.ApiService;
import storage.TinyDb;
import kotlin.jvm.internal.Intrinsics;
import tabs.TabListener;
import kotlinx.coroutines.CoroutineScopeKt;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public final class ProfileFragment extends BaseAdFragment<ProfileBaseBinding> {
    /**
     * These views are looked up in onViewCreated; reading them before that throws.
     */
    public AppCompatTextView nameText;
    public AppCompatTextView emailText;
    /**
     * Parsed again from the stored loginResponse each time onViewCreated or onResume runs; it is
     * null when nothing is stored.
     */
    public LoginUserModel loginUser;
    public TinyDb prefs;
    public AppCompatImageView settingButton;

    public ProfileFragment() {
        super(R.layout.fragment_profile);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    public static final int defaultTag = 0;

    @Override
    public void onResume() {
        super.onResume();
        Gson converter = new Gson();
        TinyDb preferences = this.prefs;
        if (preferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tinyDB");
            throw null;
        }
        // Re-reading on every resume picks up login data that changed while the fragment was not
        // in front.
        loginUser = converter.fromJson(preferences.getString("loginResponse"),
            LoginUserModel.class);
        LoginUserModel user = loginUser;

        // A missing user and a missing id both fall back to "", so fetchProfile always gets a
        // non-null id.
        String id;
        if (user != null) {
            id = user.getId();
            if (id == null) id = "";
        } else {
            id = "";
        }
        fetchProfile(id);
    }

    @Override
    public void onViewCreated(View view, Bundle savedState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedState);

        // Starts DownloadCollector, with the fragment's subscriptions, on a new coroutine scope
        // built on the main dispatcher.
        CoroutineLauncher.launch(CoroutineScopeKt.CoroutineScope(MainDispatcherHolder.dispatcher), null, new DownloadCollector(subscriptions, null), 3);

        // Must be set before the tinyDB reads below and before onResume, which throws if it is
        // still null.
        prefs = new TinyDb(getContext());

        // Bind views
        View found;
        found = view.findViewById(R.id.imgSetting);
        Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.imgSetting)");
        settingButton = (AppCompatImageView) found;

        found = view.findViewById(R.id.txtUserName);
        Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.txtUserName)");
        nameText = (AppCompatTextView) found;

        found = view.findViewById(R.id.txtEmail);
        Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.txtEmail)");
        emailText = (AppCompatTextView) found;

        // Setup TabLayout + ViewPager2
        TabLayout tabLayout = getBinding().tablayout;
        Intrinsics.checkNotNullExpressionValue(tabLayout, "binding.tablayout12");
        ViewPager2 viewPager = getBinding().viewpager;
        Intrinsics.checkNotNullExpressionValue(viewPager, "binding.viewpager");

        // Pages are added before setAdapter, so the pager's first count is 2: position 0 is
        // VideoFragment and position 1 is NewsVideosFragment.
        HomePagerAdapter pagerAdapter = new HomePagerAdapter(this);
        VideoFragment videoFrag = new VideoFragment();
        ArrayList pagesList = pagerAdapter.fragments;
        pagesList.add(videoFrag);
        pagesList.add(new NewsVideosFragment());
        viewPager.setAdapter(pagerAdapter);

        // The third argument is the tab configuration strategy, which the mediator calls once for
        // each page position.
        TabLayoutMediator tabMediator = new TabLayoutMediator(
            tabLayout,
            viewPager,
            new SharedCallback(tabLayout, 9)
        );

        // TabLayoutMediator attaching logic
        // Links both directions: the page-change callback updates the tabs, and the tab listener
        // drives the pager.
        // The adapter observer is registered before the first populateTabs call, so later list
        // changes reach the tabs.
        tabMediator.attach();

        // This listener is added after attach and works alongside the listener the mediator
        // registers.
        tabLayout.addOnTabSelectedListener(new TabListener(tabLayout, 1));

        // Fetch user profile
        Gson converterLocal = new Gson();
        TinyDb tinyDbLocal = this.prefs;
        if (tinyDbLocal == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tinyDB");
            throw null;
        }
        loginUser = converterLocal.fromJson(
            tinyDbLocal.getString("loginResponse"),
            LoginUserModel.class
        );
        LoginUserModel userLocal = loginUser;

        String userId;
        if (userLocal != null) {
            userId = userLocal.getId();
            if (userId == null) {
                userId = "";
            }
        } else {
            userId = "";
        }
        fetchProfile(userId);

        // Magical hats
        ProfileBaseBinding binding = getBinding();
        // A null credit count is shown as 0.
        Integer magicalHatsVal = getState().getCredits();
        if (magicalHatsVal == null) magicalHatsVal = 0;
        binding.magicalHatCount.setText(String.valueOf(magicalHatsVal));

        // User name/email
        // First and last name apart by a space; no stored user shows no name.
        String fullName = loginUser != null ? loginUser.getFirstName()
            + " " + loginUser.getLastName() : "";
        TextView nameTextLocal = nameText;
        if (nameTextLocal == null) {
            Intrinsics.throwUninitializedPropertyAccessException("txtUserName");
            throw null;
        }
        nameTextLocal.setText(fullName);

        TextView emailTextLocal = emailText;
        if (emailTextLocal == null) {
            Intrinsics.throwUninitializedPropertyAccessException("txtEmail");
            throw null;
        }
        // With no stored user the email is set to null, which TextView shows as empty text.
        emailTextLocal.setText(loginUser != null ? loginUser.getEmail() : null);

        // Profile image
        RequestManager glideRequestManager = Glide.with(requireContext());
        // The image URL comes from the "isProfileImage" entry, defaulting to "". The profile_
        // drawable is passed to both chained option calls before loading into imgProfile.
        SharedPreferences iSharedPrefs = getState().iSharedPrefs;
        // iSharedPrefs lives on the shared state object and must already be set when this view is
        // created.
        if (iSharedPrefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("iSharedPrefs");
            throw null;
        }
        glideRequestManager
            .load(iSharedPrefs.getString("isProfileImage", ""))
            .placeholder(R.drawable.profile_)
            .error(R.drawable.profile_)
            .into(binding.imgProfile);

        // Settings button click
        AppCompatImageView settingBtn = settingButton;
        if (settingBtn == null) {
            Intrinsics.throwUninitializedPropertyAccessException("setting");
            throw null;
        }
        // Code 0 opens settings; code 1 on the purchase button runs the sign-in check.
        settingBtn.setOnClickListener(new ProfileClickListener(this, 0));

        // Purchase button click
        binding.btnPurchase.setOnClickListener(new ProfileClickListener(this, 1));
    }

    /**
     * Builds a fresh ApiService on every call, and an empty userId is still sent. The response is
     * handled by ResultHandler with code 8, not in this method.
     */
    public final void fetchProfile(String userId) {
        ApiService apiService = new ApiClientBuilder(requireContext(), getState()).build();
        new ApiClient(apiService).getUser(userId, new ResultHandler(this, 8));
    }
}
