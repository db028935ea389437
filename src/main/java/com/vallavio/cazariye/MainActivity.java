/*
 * Hosts the toolbar and a four-tab bottom navigation, and swaps a fragment into the container for
 * the selected tab. The show listener maps each tab id to a new fragment, sets the toolbar title,
 * and shows the share icon only on the About tab. The share icon sends a plain-text message with
 * the app's store address. Back presses finish the activity only when two come within two seconds.
 */
package com.vallavio.cazariye;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.etebarian.meowbottomnavigation.MeowBottomNavigation;

public class MainActivity extends AppCompatActivity {

    /**
     * The tab ids must be distinct, because the show listener switches on them; the order they are
     * added in, not their values, sets the order of the icons.
     */
    private final int ID_HOME = 1;
    private final int ID_Explanation = 2;
    private final int ID_ABOUT = 3;
    ImageView shareIV;
    TextView appName;
    private final int ID_MEMORIZE = 4;
    /**
     * Kept so a second press can cancel the toast still on screen before finishing.
     */
    private Toast backToast;
    /**
     * Starts at zero, so the first back press always falls into the toast branch and sets
     * backToast before any cancel.
     */
    private long backPressedTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Forces the light theme whatever the system setting is.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        shareIV = findViewById(R.id.shareIV);
        appName = findViewById(R.id.app_name);

        shareIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The store address is built from getPackageName(), so it follows the installed
                // application id.
                String shareBody = "تحميل تطبيق المقدمة الجزرية مكتوبة ومسموعة ومشروحة\n" +
                        "بمميزات عديدة تساعدك على حفظ المتن وفهمه بأسهل الطرق\nيمكنك تحميله من الربط:\n" +
                        "https://play.google.com/store/apps/details?id=" + getPackageName();
                // No target app is named, so the system resolves an app that accepts text/plain
                // shares.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT, shareBody);
                intent.setType("text/plain");
                startActivity(intent);
            }
        });

        MeowBottomNavigation meowBottomNavigation = findViewById(R.id.bottomNav);

        Toolbar toolbar = findViewById(R.id.mainToolbar);
        setSupportActionBar(toolbar);

        // The icons appear in the order they are added: about, home, memorize, explanation.
        meowBottomNavigation.add(new MeowBottomNavigation.Model(ID_ABOUT, R.drawable.ic_about));
        meowBottomNavigation.add(new MeowBottomNavigation.Model(ID_HOME, R.drawable.ic_home));
        meowBottomNavigation.add(new MeowBottomNavigation.Model(ID_MEMORIZE, R.drawable.ic_memorize));
        meowBottomNavigation.add(new MeowBottomNavigation.Model(ID_Explanation, R.drawable.ic_explanation));

        // The listener is registered before show is called below, so the first selection already
        // loads a fragment.
        meowBottomNavigation.setOnShowListener(new MeowBottomNavigation.ShowListener() {
            @Override
            public void onShowItem(MeowBottomNavigation.Model item) {

                // Each of the four added ids has a case, so fragment is set before loadFragment
                // runs.
                Fragment fragment = null;

                switch (item.getId()) {

                    case ID_Explanation:
                        fragment = new ExplanationFragment();
                        shareIV.setVisibility(View.GONE);
                        appName.setText("شرح المنظومة");
                        break;

                    case ID_HOME:
                        fragment = new MainFragment();
                        shareIV.setVisibility(View.GONE);
                        appName.setText(R.string.app_name);
                        break;

                    case ID_ABOUT:
                        fragment = new AboutFragment();
                        shareIV.setVisibility(View.VISIBLE);
                        appName.setText("مثال");
                        break;
                    case ID_MEMORIZE:
                        fragment = new MemorizeFragment();
                        shareIV.setVisibility(View.GONE);
                        appName.setText("تحفيظ");
                        break;

                }
                loadFragment(fragment);
            }
        });

        // Selects Home at start-up, which makes the show listener load MainFragment and set the
        // app-name title.
        meowBottomNavigation.show(ID_HOME, true);

        // Taps and reselects are left empty, so only the show listener changes the screen.
        meowBottomNavigation.setOnClickMenuListener(new MeowBottomNavigation.ClickListener() {
            @Override
            public void onClickItem(MeowBottomNavigation.Model item) {
            }
        });

        meowBottomNavigation.setOnReselectListener(new MeowBottomNavigation.ReselectListener() {
            @Override
            public void onReselectItem(MeowBottomNavigation.Model item) {
            }
        });

    }


    /**
     * The four animations are the enter and exit pair for this transaction and the pair for
     * popping it. Each call adds a back-stack entry, but onBackPressed never calls super, so the
     * back key does not pop these entries.
     */
    private void loadFragment(Fragment fragment) {

        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.enter_right_to_left, R.anim.exit_right_to_left,
                        R.anim.enter_left_to_right, R.anim.exit_left_to_right)
                .replace(R.id.fragmentContainer, fragment)
                .addToBackStack(null)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .commit();

    }

    @Override
    public void onBackPressed() {

        // Example: a press at 10000 ms sets backPressedTime to 10000; a second press at 11500
        // gives 12000 > 11500 and finishes, while a press at 12500 fails the test, shows the toast
        // again and resets the time.
        if(backPressedTime + 2000 > System.currentTimeMillis()){
            backToast.cancel();
            finish();
        }else {
            backToast = Toast.makeText(getBaseContext(), "انقر مرة أخرى للخروج من التطبيق.", Toast.LENGTH_SHORT);
            backToast.show();
            backPressedTime = System.currentTimeMillis();
        }
    }
}
