/*
 * Preference category header that forces its title to 13-unit white text after the standard
 * binding.
 */
package app.selravio.flashlight.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.preference.PreferenceCategory;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

public class MyPreferenceCategory extends PreferenceCategory {
    public MyPreferenceCategory(Context context) {
        super(context);
    }

    public MyPreferenceCategory(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyPreferenceCategory(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);
        // The header is restyled only when the bound view is itself a TextView; any other layout
        // is left as the framework drew it.
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            textView.setTextSize(13);
            textView.setTextColor(Color.WHITE);
        }
    }
}
