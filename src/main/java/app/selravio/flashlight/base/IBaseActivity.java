/*
 * Abstract base activity that fixes the setup order for subclasses: the optional pre-content hook,
 * the layout from getLayoutId, hiding the action bar, ButterKnife binding, then initViews and
 * initData, and finally registration in ActivityStack. It also offers toolbar setup, a window
 * brightness override, intent launching and a runtime permission request that shows a toast on
 * denial.
 */
package app.selravio.flashlight.base;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import app.selravio.flashlight.R;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

public abstract class IBaseActivity extends AppCompatActivity {

    private Unbinder unbinder;

    public abstract int getLayoutId();

    protected abstract void initViews();

    protected abstract void initData();

    /**
     * Runs before setContentView, so subclasses can apply window settings that must be set before
     * content exists; empty by default.
     */
    protected void beforeContentView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        beforeContentView();
        setContentView(getLayoutId());
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        // Binding follows setContentView because the bound views exist only once the layout is
        // inflated; initViews and initData can then use them.
        unbinder = ButterKnife.bind(this);
        initViews();
        initData();
        ActivityStack.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            // Releases the view bindings made in onCreate.
            unbinder.unbind();
        }
    }

    /**
     * Overrides brightness for this window only; Android takes 0 to 1, and a negative value such
     * as -1 hands control back to the system setting.
     */
    public void setScreenBrightness(float brightness) {
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.screenBrightness = brightness;
        window.setAttributes(lp);
    }

    public void setupDrawerToolbar(Toolbar mToolbar, DrawerLayout mDrawerLayout, String title) {
        mToolbar.setTitle(title);
        mToolbar.setTitleTextColor(Color.parseColor("#ffffff"));
        mToolbar.setBackgroundResource(R.drawable.img_toolbar_bg);
        // Installing the toolbar as the support action bar is what makes the getSupportActionBar
        // calls below refer to it.
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        ActionBarDrawerToggle mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout,
                mToolbar, R.string.open, R.string.close);
        // syncState matches the toggle's indicator to the drawer's current open or closed state;
        // registering the toggle as the drawer listener keeps it updated afterwards.
        mDrawerToggle.syncState();
        mDrawerLayout.setDrawerListener(mDrawerToggle);
    }

    public void setupToolbar(Toolbar mToolbar, String title) {
        mToolbar.setTitle(title);
        mToolbar.setTitleTextColor(Color.parseColor("#ffffff"));
        setSupportActionBar(mToolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setHomeButtonEnabled(true);
        // Here the navigation button finishes the activity instead of opening a drawer.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void openActivity(Class<?> clazz) {
        openActivityWithExtras(clazz, null);
    }

    public void openActivityWithExtras(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void requestPermission(String permission) {
        new RxPermissions(this)
                .requestEach(new String[]{permission})
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        // A grant shows nothing; a denial shows the same toast whether or not the
                        // system would show a rationale.
                        if (!permission.granted) {
                            if (permission.shouldShowRequestPermissionRationale) {
                                showToast(R.string.tips_permission_denied);
                            } else {
                                showToast(R.string.tips_permission_denied);
                            }
                        }
                    }
                });
    }

    public void showToast(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }
}
