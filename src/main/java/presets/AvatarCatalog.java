package presets;

import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.R;

import java.util.ArrayList;

import data.AiHumanItem;

/**
 * The built-in AI presenters of the News tab, as pictures (drawables) that go on the preview as a
 * sticker. Hidden ones are left out of the news presenter list.
 */
public final class AvatarCatalog {
    private AvatarCatalog() {
    }

    public static ArrayList<AiHumanItem> getAvatars() {
        ArrayList<AiHumanItem> avatars = new ArrayList<>();
        avatars.add(new AiHumanItem(R.drawable.man_3, false));
        avatars.add(new AiHumanItem(R.drawable.male, false));
        avatars.add(new AiHumanItem(R.drawable.female, false));
        avatars.add(new AiHumanItem(R.drawable.man_1, false));
        avatars.add(new AiHumanItem(R.drawable.woman_1, true));
        return avatars;
    }
}
