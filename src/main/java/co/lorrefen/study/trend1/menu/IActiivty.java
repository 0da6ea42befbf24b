/*
 * Holds the fixed list of navigation menu entries, each pairing an icon resource, a title, a
 * description and the fully qualified name of the activity it opens. Twelve constants are built
 * once as statics and gathered into the array that getMenus returns.
 */
package co.lorrefen.study.trend1.menu;

import co.lorrefen.study.trend1.AboutUsActivity;
import co.lorrefen.study.trend1.DashboardActivity;
import co.lorrefen.study.trend1.DownloadsTabViewActivity;
import co.lorrefen.study.trend1.LiveClassActivity;
import co.lorrefen.study.trend1.MyCoursesActivity;
import co.lorrefen.study.trend1.ProfileActivity;
import co.lorrefen.study.trend1.R;

public class IActiivty {

    private int icon;
    private String title;
    private String description;
    /**
     * Filled from Class.getName(), so it holds a fully qualified class name, or an empty string
     * for entries that name no activity.
     */
    private String classPath;

    /**
     * Every entry declared here passes an empty description.
     */
    public static final IActiivty kDashboard = new IActiivty(R.drawable.ic_home, "Home", "", DashboardActivity.class.getName());
    public static final IActiivty kProfile = new IActiivty(R.drawable.ic_user, "Profile", "", ProfileActivity.class.getName());
    public static final IActiivty kMyCourses = new IActiivty(R.drawable.ic_mycourse, "My Courses", "", MyCoursesActivity.class.getName());
    public static final IActiivty kLiveClasses = new IActiivty(R.drawable.ic_live_streame, "Live Classes", "", LiveClassActivity.class.getName());
    public static final IActiivty kDownloads = new IActiivty(R.drawable.ic_cloud_download_new, "Downloads", "", DownloadsTabViewActivity.class.getName());
    public static final IActiivty kAboutUs = new IActiivty(R.drawable.ic_about_us, "About Us", "", AboutUsActivity.class.getName());
    /**
     * From here on the class path is empty, so these six entries name no activity to open.
     */
    public static final IActiivty kShare = new IActiivty(R.drawable.ic_share, "Share App", "", "");
    public static final IActiivty kTelegram = new IActiivty(R.drawable.ic_telegram, "Join Telegram Group", "", "");
    public static final IActiivty kFacebook = new IActiivty(R.drawable.ic_menu_facebook, "Join Facebook Group", "", "");
    public static final IActiivty kYouTube = new IActiivty(R.drawable.ic_menu_youtube, "Join YouTube", "", "");
    public static final IActiivty kSupportCall = new IActiivty(R.drawable.ic_menu_call, "Support Call", "", "");
    public static final IActiivty kHelp = new IActiivty(R.drawable.ic_menu_support_agent, "Help", "", "");

    public IActiivty(int icon, String title, String description, String classPath) {
        this.icon = icon;
        this.title = title;
        this.description = description;
        this.classPath = classPath;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getClassPath() {
        return classPath;
    }

    /**
     * Must stay below the constants: static fields initialize in textual order, so if moved above
     * them this array would hold nulls. Its order matches the declaration order of the twelve
     * entries.
     */
    private static IActiivty[] menus = new IActiivty[]{kDashboard, kProfile, kMyCourses, kLiveClasses, kDownloads, kAboutUs, kShare, kTelegram, kFacebook, kYouTube, kSupportCall, kHelp};

    public static IActiivty[] getMenus() {
        // Returns the shared array itself, not a copy, so a caller that writes into it changes the
        // menu for every later caller.
        return menus;
    }
}
