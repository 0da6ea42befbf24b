/*
 * Builds the shared screen shell that other activities extend: a header bar, a navigation drawer
 * and a content frame that subclasses fill through setFrameView. onCreate wires the header
 * buttons, the stream badge, the drawer's profile block, and the logout and share actions. It then
 * builds the drawer's menu rows from IActiivty.getMenus(), skipping link entries whose
 * configuration is empty. The drawer gravity picked at the start of onCreate is read by every
 * drawer toggle and menu click. Subclasses call setFrameView, setTitle, showBackButton and
 * enableSearchView only after super.onCreate, because those methods use the views looked up there.
 */
package co.lorrefen.study.trend1;

import co.lorrefen.study.trend1.service.UserFunction;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import co.lorrefen.study.trend1.callback.HeaderSearchCallback;
import co.lorrefen.study.trend1.details.ConfigurationDetail;
import co.lorrefen.study.trend1.menu.IActiivty;
import co.lorrefen.study.trend1.util.AppManager;
import co.lorrefen.study.trend1.util.ObjectUtil;
import co.lorrefen.study.trend1.util.Util;

import com.ferfalk.simplesearchview.SimpleSearchView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import com.squareup.picasso.Picasso;

/**
 * Subclasses inherit the header and drawer; mainLayout holds one child screen at a time.
 */
public class MenuActivity extends BasePaymentActivity {

        /**
         * Content frame filled by setFrameView; it is null until onCreate runs, so setFrameView
         * must follow super.onCreate.
         */
        FrameLayout mainLayout;
        DrawerLayout mDrawerLayout;
        TextView headerTitleTextView;
        RelativeLayout headerLogoImageView;
        TextView headerSuperStreamTextView;
        TextView headerStreamTextView;
        ImageView headerBackButton;
        int DRAWER_GRAVITY;
         RelativeLayout searchBarRelativeLayout;
        ImageButton clearTextButton;
        EditText headerSearchEditText;
        LinearLayout logoutButton;
        LinearLayout menusLinearLayout;
        SimpleSearchView materialSearchView;
        private ImageButton headerSearchButton;
        ImageView whatsappchannelButton;
        private ImageView notificationBellButton;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                setContentView(R.layout.activity_menu);


                NavigationView navView = findViewById(R.id.nav_view);


                // Every open, close and isDrawerOpen call in this class uses DRAWER_GRAVITY, so it
                // must match the gravity of the drawer view: right by default, start on the
                // dashboard.
                DRAWER_GRAVITY = Gravity.RIGHT;
                if (this instanceof DashboardActivity) {
                        DRAWER_GRAVITY = Gravity.START;
                        LinearLayout mHeaderView  = (LinearLayout) findViewById(R.id.headerView);
                        // The dashboard swaps in its own header before the lookups below, so those
                        // findViewById calls resolve to views inside the new header.
                        mHeaderView.removeAllViews();
                        // Inflated with a null parent and not attached, then added as the only
                        // child of the cleared header container.
                        mHeaderView.addView(LayoutInflater.from(this).inflate(R.layout.header_view_dashboard, null, false));
                        // DrawerLayout throws when asked to open a gravity that has no drawer
                        // view, so the nav view is moved to START here to match the START used
                        // above. The two agree in every layout direction.
                        DrawerLayout.LayoutParams params = (DrawerLayout.LayoutParams) navView.getLayoutParams();
                        params.gravity  = Gravity.START;
                        navView.setLayoutParams(params);
                }


                mainLayout = findViewById(R.id.content_frame);
                mDrawerLayout = findViewById(R.id.drawer_layout);
                ImageView headerMenuButton = findViewById(R.id.headerMenuButton);
                headerBackButton = findViewById(R.id.headerBackButton);
                headerTitleTextView = findViewById(R.id.headerTitleTextView);
                headerLogoImageView = findViewById(R.id.headerLogoImageView);
                headerSuperStreamTextView = findViewById(R.id.headerSuperStreamTextView);
                // Hidden by default; setStreamName makes it visible again on the dashboard.
                headerSuperStreamTextView.setVisibility(View.GONE);
                headerStreamTextView = findViewById(R.id.headerStreamTextView);
                whatsappchannelButton = findViewById(R.id.whatsappchannelButton);
                searchBarRelativeLayout = findViewById(R.id.searchBarRelativeLayout);
                headerSearchEditText = findViewById(R.id.headerSearchEditText);
                clearTextButton  = findViewById(R.id.clearTextButton);
                materialSearchView = findViewById(R.id.searchView);
                headerSearchButton = findViewById(R.id.headerSearchButton);
                notificationBellButton = findViewById(R.id.notificationBellButton);

                headerMenuButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                                // Toggles the drawer on the same side the nav view was placed on
                                // above.
                                if (mDrawerLayout.isDrawerOpen(DRAWER_GRAVITY)) {
                                        mDrawerLayout.closeDrawer(DRAWER_GRAVITY);
                                } else {
                                        mDrawerLayout.openDrawer(DRAWER_GRAVITY);
                                }
                        }
                });
                headerBackButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                                // Routes through the normal back handling, so a subclass that
                                // overrides onBackPressed also controls this button.
                                onBackPressed();
                        }
                });


                RelativeLayout streamContainerView = findViewById(R.id.streamContainerView);
        // The stream container is optional in the layout; when it is absent, the stream image and
        // its click handler are skipped.
        if (streamContainerView != null) {
                ImageView streamImageView = findViewById(R.id.streamImage);
                if (ObjectUtil.notNull(AppManager.getInstance(context).getStreamImage())) {
                        // The URL is the stream image host followed by the stored image name,
                        // loaded as a 150 by 150 centre crop; with no stored name the layout's own
                        // image stays.
                        Picasso.get().load(UserFunction.STREAM_IMAGE_HOST + AppManager.getInstance(context).getStreamImage()).resize(150, 150).centerCrop().into(streamImageView);
                }
                streamContainerView.setOnClickListener(v -> startStreamActivity());
        }

        whatsappchannelButton.setOnClickListener(v -> {
                Uri uri = Uri.parse("https://whatsapp.com/channel/0000000000000000000000");
                Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);
                // The link opens only when Util reports a connection; otherwise the tap does
                // nothing.
                if (Util.isInternetConnected(context)) {
                        startActivity(likeIng);
                }
        });

                // The header title text doubles as a link button and follows the same connection
                // rule.
                headerTitleTextView.setOnClickListener(v -> {
                        Uri uri = Uri.parse("https://www.youtube.com/@ExampleChannel");
                        Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);
                        if (Util.isInternetConnected(context)) {
                                startActivity(likeIng);
                        }
                });

                notificationBellButton.setOnClickListener(v -> startActivity(new Intent(context, NotificationListActivity.class)));

                TextView profileNameTextView = navView.findViewById(R.id.nav_profileName);
                // Shown when no profile name is stored.
                String profileName = "Guest User";
                if (ObjectUtil.notNull(AppManager.getInstance(context).getProfileName())) {
                        profileName = AppManager.getInstance(context).getProfileName();
                }
                profileNameTextView.setText(profileName);

                LinearLayout logoutButton = navView.findViewById(R.id.logoutView);
                logoutButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                                // The stored login status is cleared first; the login screen is
                                // started and this activity finished only when a connection is
                                // reported.
                                AppManager.getInstance(context).setLoginStatus(false);
                                Intent intent  = new Intent(context, LoginActivity.class);
                                // NEW_TASK together with CLEAR_TASK empties the task, so Back from
                                // the login screen cannot return to signed-in screens.
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                if (Util.isInternetConnected(context)) {
                                        startActivity(intent);
                                        finish();
                                }
                        }
                });

                ImageView navShareImageView = navView.findViewById(R.id.navShareImageView);
                navShareImageView.setOnClickListener(v -> {
                        // Looked up on the activity rather than the nav view; the whole template
                        // holder view is passed with this activity to Util for sharing.
                        View templateHolderView = findViewById(R.id.navTemplateHolderView);
                        Util.shareImageViaWhatsAppDirect(templateHolderView, this);
                });

                ImageView navProfileImageView = navView.findViewById(R.id.navProfileImageView);
                ImageView navFrameImageView = navView.findViewById(R.id.navFrameImageView);
                // The frame is always requested, and the placeholder shows until it loads or when
                // the stored frame name yields no image.
                Picasso.get().load(UserFunction.FRAME_IMAGE_HOST + AppManager.getInstance(context).getProfileFrame()).placeholder(R.drawable.ic_profile_image_template_1).into(navFrameImageView);
                // The profile image is loaded only when one is stored; otherwise the layout's
                // default image remains.
                if (ObjectUtil.notNull(AppManager.getInstance(context).getProfileImage())) {
                        resizeImageView(navProfileImageView);
                }

                menusLinearLayout  = navView.findViewById(R.id.menusLinearLayout);
                // menusLinearLayout must be assigned on the line above, because createMenu clears
                // and fills it.
                createMenu();
                setStreamName();

        }

        /**
         * Loads the stored profile image from the profile image host into the given view, showing
         * the header logo drawable until it arrives.
         */
        private void resizeImageView(ImageView imageView) {
                Picasso.get().load(UserFunction.PROFILE_IMAGE_HOST + AppManager.getInstance(context).getProfileImage()).placeholder(R.drawable.ic_study_trend_logo_header).into(imageView);
        }

/**
 * Applies the same drawable to both the header container and the app bar, so the two read as one
 * background.
 */
public void setHeaderBackground(int imageId) {
        LinearLayout mHeaderView  = (LinearLayout) findViewById(R.id.headerView);
        AppBarLayout appBarLayout = findViewById(R.id.appbar);
        mHeaderView.setBackgroundResource(imageId);
        appBarLayout.setBackgroundResource(imageId);
}

/**
 * Replaces the inline search bar with a header search button that opens the SimpleSearchView; the
 * callback receives every query change.
 */
public void enableSearchView(HeaderSearchCallback listener) {
        searchBarRelativeLayout.setVisibility(View.GONE);
        headerSearchButton.setVisibility(View.VISIBLE);
        materialSearchView.enableVoiceSearch(true);

        headerSearchButton.setOnClickListener(v -> {
                materialSearchView.showSearch();
        });

        materialSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(@androidx.annotation.Nullable String query) {
                        // Returning false leaves submit handling to the search view itself.
                        return false;
                }

                @Override
                public boolean onQueryTextChange(String search) {
                        // Called on each text change, so the listener filters as the user types
                        // rather than on submit.
                        listener.onTextChanged(search.toString());
                        return false;
                }

                @Override
                public boolean onQueryTextCleared() {
                        return false;
                }

        });
        materialSearchView.setOnSearchViewListener(new SimpleSearchView.SearchViewListener() {
                @Override
                public void onSearchViewShown() {

                }

                @Override
                public void onSearchViewShownAnimation() {

                }

                @Override
                public void onSearchViewClosed() {
                        // Sends an empty query on close, so a filtering listener returns to the
                        // full, unfiltered list.
                        listener.onTextChanged("");
                }

                @Override
                public void onSearchViewClosedAnimation() {

                }
        });
}

private void startAnimation() {
        Animation myAnimation = AnimationUtils.loadAnimation(this, R.anim.zoom_in);
        clearTextButton.startAnimation(myAnimation);
}

/**
 * The button is hidden only when the zoom-out ends, so it animates away instead of vanishing at
 * once.
 */
private void endAnimation() {
        Animation myAnimation = AnimationUtils.loadAnimation(this, R.anim.zoom_out);
        myAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                        clearTextButton.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
        });
        clearTextButton.startAnimation(myAnimation);
}

        public void setFrameView(View view) {
                mainLayout.removeAllViews();
                mainLayout.addView(view);
        }
        /**
         * Inflated against mainLayout so the layout root gets FrameLayout params, but not
         * attached; it is added only after the old child is removed.
         */
        public void setFrameView(int layout) {
                View viewGroup = getLayoutInflater().inflate(layout, mainLayout, false);
                mainLayout.removeAllViews();
                mainLayout.addView(viewGroup);
        }

/**
 * Null or empty titles leave the logo in place; any other title hides the logo and shows the text.
 */
public void setTitle(String title) {
        if (title != null && !title.isEmpty()) {
        headerLogoImageView.setVisibility(View.INVISIBLE);
        headerTitleTextView.setVisibility(View.VISIBLE);

        // Titles longer than 17 characters become their first 14 plus "..."; a 20-character title
        // shows as 17 characters, and a 17-character one is left as it is.
        if (title.length() > 17) {
        title = title.substring(0,14) + "...";
        }
        headerTitleTextView.setText(title);
         }
        }

        /**
         * Each label keeps its layout text unless the matching stored name is non-empty.
         */
        public void setStreamName() {
                // The super-stream label, hidden in onCreate, is shown again only on the
                // dashboard.
                if (this.context instanceof DashboardActivity) {
                        headerSuperStreamTextView.setVisibility(View.VISIBLE);
                }
                if (!AppManager.getInstance(context).getSuperStreamName().isEmpty()) {
                        if (headerSuperStreamTextView != null) {
                                headerSuperStreamTextView.setText(AppManager.getInstance(context).getSuperStreamName());
                        }
                }
                if (!AppManager.getInstance(context).getStreamName().isEmpty()) {
                        if (headerStreamTextView != null) {
                                headerStreamTextView.setText(AppManager.getInstance(context).getStreamName());
                        }
                }
        }

        /**
         * Sub-screens call this after super.onCreate to trade the notification bell for a back
         * button.
         */
        public void showBackButton() {
                headerBackButton.setVisibility(View.VISIBLE);
                notificationBellButton.setVisibility(View.GONE);
        }

        @Override
        public boolean onCreateOptionsMenu(Menu menu) {
                getMenuInflater().inflate(R.menu.menu, menu);
                // Returning true makes the inflated options menu visible.
                return true;
        }

/**
 * The menu is cleared first, so a repeat call rebuilds the rows instead of appending duplicates.
 */
private void createMenu() {
        menusLinearLayout.removeAllViews();
        for (IActiivty menu: IActiivty.getMenus()) {
                // Social and support entries are shown only when their link is configured
                if ((menu.getTitle().equals(IActiivty.kTelegram.getTitle()) && !ConfigurationDetail.isNotEmpty(AppManager.getInstance(this).getConfiguration("telegram_link"))) || (menu.getTitle().equals(IActiivty.kFacebook.getTitle()) && !ConfigurationDetail.isNotEmpty(AppManager.getInstance(this).getConfiguration("facebook_link"))) || (menu.getTitle().equals(IActiivty.kYouTube.getTitle()) && !ConfigurationDetail.isNotEmpty(AppManager.getInstance(this).getConfiguration("youtube_link"))) || (menu.getTitle().equals(IActiivty.kSupportCall.getTitle()) && !ConfigurationDetail.isNotEmpty(AppManager.getInstance(this).getConfiguration("support_call")))) {
                        continue;
                }

        View menuItem = getLayoutInflater().inflate(R.layout.item_header_menu, null, false);

        ImageView iconImageView = (ImageView) menuItem.findViewById(R.id.iconImageView);
        TextView titleTextView = (TextView) menuItem.findViewById(R.id.titleTextView);

        iconImageView.setImageResource(menu.getIcon());
        titleTextView.setText(menu.getTitle());

        menuItem.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View v) {
        // Share App is matched by its literal title, not by an IActiivty constant.
        if (menu.getTitle().equals("Share App")) {

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        String shareSub = getResources().getString(R.string.app_name);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
        String shareBody = "Let me recommend you this application\n\n" + getResources().getString(R.string.application_url);
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);

        // A chooser lets the user pick the app that receives the plain-text share.
        startActivity(Intent.createChooser(shareIntent, "Choose one"));

        } else if (menu.getTitle().equals(IActiivty.kTelegram.getTitle())) {
                // The skip check in the loop drops this row when the link is empty, so any row
                // that is shown has a configured link to parse.
                Uri uri = Uri.parse(AppManager.getInstance(MenuActivity.this.context).getConfiguration("telegram_link").getValue());
                Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);
                if (Util.isInternetConnected(MenuActivity.this.context)) {
                if (mDrawerLayout.isDrawerOpen(DRAWER_GRAVITY)) {
                mDrawerLayout.closeDrawer(DRAWER_GRAVITY);
                }
                startActivity(likeIng);
        }
        } else if (menu.getTitle().equals(IActiivty.kFacebook.getTitle())) {
                Uri uri = Uri.parse(AppManager.getInstance(MenuActivity.this.context).getConfiguration("facebook_link").getValue());
                Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);
                if (Util.isInternetConnected(MenuActivity.this.context)) {
                if (mDrawerLayout.isDrawerOpen(DRAWER_GRAVITY)) {
                mDrawerLayout.closeDrawer(DRAWER_GRAVITY);
                }
                startActivity(likeIng);
        }
        } else if (menu.getTitle().equals(IActiivty.kYouTube.getTitle())) {
                Uri uri = Uri.parse(AppManager.getInstance(MenuActivity.this.context).getConfiguration("youtube_link").getValue());
                Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);
                if (Util.isInternetConnected(MenuActivity.this.context)) {
                if (mDrawerLayout.isDrawerOpen(DRAWER_GRAVITY)) {
                mDrawerLayout.closeDrawer(DRAWER_GRAVITY);
                }
                startActivity(likeIng);
        }
        } else if (menu.getTitle().equals(IActiivty.kSupportCall.getTitle())) {
                // ACTION_DIAL opens the dialer with the number filled in; no call is placed, and
                // the drawer is left as it is.
                String mobileNumber = AppManager.getInstance(context).getConfiguration("support_call").getValue();
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", mobileNumber, null));
                startActivity(intent);
                } else if (menu.getTitle().equals(IActiivty.kDownloads.getTitle())) {
                // Downloads and Help open without the connection check used by the link rows.
                Intent intent = new Intent(MenuActivity.this.context, DownloadsTabViewActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                if (mDrawerLayout.isDrawerOpen(DRAWER_GRAVITY)) {
                mDrawerLayout.closeDrawer(DRAWER_GRAVITY);
        }
                startActivity(intent);
        } else if (menu.getTitle().equals(IActiivty.kHelp.getTitle())) {
                Intent intent = new Intent(MenuActivity.this.context, HelpActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                if (mDrawerLayout.isDrawerOpen(DRAWER_GRAVITY)) {
                mDrawerLayout.closeDrawer(DRAWER_GRAVITY);
        }
                startActivity(intent);
        } else {
        try {
        // Any other entry is opened by loading its class path as an activity class; the connection
        // check still applies.
        Class<?> clazz = Class.forName(menu.getClassPath());
        Intent intent = new Intent(MenuActivity.this.context, clazz);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (Util.isInternetConnected(MenuActivity.this.context)) {
        if (mDrawerLayout.isDrawerOpen(DRAWER_GRAVITY)) {
        mDrawerLayout.closeDrawer(DRAWER_GRAVITY);
        }
        startActivity(intent);
        }
        } catch (ClassNotFoundException e) {
        // An unknown class path is only logged, so the tap does nothing.
        e.printStackTrace();
        }
        }

        }
        });

        menusLinearLayout.addView(menuItem);

        }
        }

        }
