/*
 * Shows the About screen: a toolbar titled "About" and one text line with the app name followed by
 * the installed version name. The layout comes from getLayoutId, and initViews fills both views.
 */
package app.selravio.flashlight.ui.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import app.selravio.flashlight.R;
import app.selravio.flashlight.base.IBaseActivity;

import butterknife.BindView;

public class AboutActivity extends IBaseActivity {
    @BindView(R.id.view_toolbar)
    Toolbar view_toolbar;

    @BindView(R.id.tv_version)
    TextView tv_version;

    @Override
    protected void initViews() {
        setupToolbar(view_toolbar,"About");

        try{
            // Looks up this app's own package; if the lookup fails, the stack trace is printed and
            // tv_version is never set.
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(),0);
            // Two tab characters separate the app name from the version name.
            tv_version.setText(getResources().getString(R.string.app_name)+"\t\t"+pInfo.versionName);

        }
        catch (PackageManager.NameNotFoundException e){
            e.printStackTrace();
        }


    }
    @Override
    protected void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }
}
