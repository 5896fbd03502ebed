/*
 * Lets the user type text and pick one of six colors for a scrolling preview, then opens
 * LedShowActivity with that text and color. The choice lives in two fields: ledText, updated on
 * every edit, and ledColor, updated by the color tiles. Both are read only when the start layout
 * is clicked, so the next screen gets whatever they hold then. The activity is its own TextWatcher
 * for the edit box and its own click listener for all six tiles, and it also shows a banner ad.
 */
package app.selravio.flashlight.ui.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.selravio.flashlight.R;
import app.selravio.flashlight.base.IBaseActivity;
import app.selravio.flashlight.base.ThemeColors;
import app.selravio.flashlight.ui.view.LedColorView;

import butterknife.BindView;

import com.b.ads.AdProvider;

public class LedScrollerActivity extends IBaseActivity implements TextWatcher, View.OnClickListener {


    @BindView(R.id.view_toolbar)
    Toolbar view_toolbar;

    @BindView(R.id.led_scroll_text)
    LedColorView scrollingText;

    @BindView(R.id.led_edit_text)
    EditText editText;

    @BindView(R.id.layout_white)
    RelativeLayout layoutWhite;

    @BindView(R.id.layout_yellow)
    RelativeLayout layoutYellow;

    @BindView(R.id.layout_green)
    RelativeLayout layoutGreen;

    @BindView(R.id.layout_red)
    RelativeLayout layoutRed;

    @BindView(R.id.layout_blue)
    RelativeLayout layoutBlue;

    @BindView(R.id.layout_pink)
    RelativeLayout layoutPink;

    @BindView(R.id.iv_white_select)
    ImageView whiteSelect;

    @BindView(R.id.iv_yellow_select)
    ImageView yellowSelect;

    @BindView(R.id.iv_green_select)
    ImageView greenSelect;

    @BindView(R.id.iv_red_select)
    ImageView redSelect;

    @BindView(R.id.iv_blue_select)
    ImageView blueSelect;

    @BindView(R.id.iv_pink_select)
    ImageView pinkSelect;

    @BindView(R.id.layout_start)
    LinearLayout layoutStart;

    @BindView(R.id.layout_admob)
    FrameLayout admobLayout;

    /**
     * Starts as "Hello", so pressing start before any edit sends "Hello".
     */
    String ledText = "Hello";
    /**
     * Matches the preview color set in initViews; change both together so the preview and the sent
     * color agree before any tile is clicked.
     */
    int ledColor = ThemeColors.COLOR_YELLOW;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ledscroller;
    }



    @Override
    protected void initViews() {
        setupToolbar(view_toolbar, getResources().getString(R.string.action_ledscroller));
        scrollingText.setLEDTextColor(ThemeColors.COLOR_YELLOW);
        // Only onTextChanged does work; the other two watcher methods are empty.
        editText.addTextChangedListener(this);


        // All six tiles share onClick, which tells them apart by id, so registration order does
        // not matter.
        layoutWhite.setOnClickListener(LedScrollerActivity.this);
        layoutYellow.setOnClickListener(LedScrollerActivity.this);
        layoutGreen.setOnClickListener(LedScrollerActivity.this);
        layoutRed.setOnClickListener(LedScrollerActivity.this);
        layoutPink.setOnClickListener(LedScrollerActivity.this);
        layoutBlue.setOnClickListener(LedScrollerActivity.this);

        layoutStart.setOnClickListener( new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LedScrollerActivity.this, LedShowActivity.class);
                // These extra keys must match the keys the receiving screen reads.
                intent.putExtra("LED_TEXT", ledText);
                intent.putExtra("LED_TEXT_COLOR", ledColor);
                startActivity(intent);
            }
        });

        // Same banner setup as the main screen, with this screen's own ad unit.
        View view = AdProvider.forName(AdProvider.admobKey).createBanner(this,"ca-app-pub-0000000000000000/2222222222");
        admobLayout.addView(view);
        admobLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every change; clearing the box sets ledText to "", so an empty string is sent
        // rather than the "Hello" default.
        ledText = s.toString();
        scrollingText.setLEDContent(ledText);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onClick(View v) {

        // All six check marks are hidden first and only the clicked tile's mark is shown again, so
        // at most one is visible.
        whiteSelect.setVisibility(View.GONE);
        redSelect.setVisibility(View.GONE);
        yellowSelect.setVisibility(View.GONE);
        greenSelect.setVisibility(View.GONE);
        blueSelect.setVisibility(View.GONE);
        pinkSelect.setVisibility(View.GONE);

        // Example: tapping layoutGreen sets ledColor to COLOR_GREEN, recolors the preview and
        // shows greenSelect; the other five checks fail.
        if (v.getId() == layoutWhite.getId()) {
            ledColor = ThemeColors.COLOR_WHITE;
            scrollingText.setLEDTextColor(ledColor);
            whiteSelect.setVisibility(View.VISIBLE);
        }

        if (v.getId() == layoutYellow.getId()) {
            ledColor = ThemeColors.COLOR_YELLOW;
            scrollingText.setLEDTextColor(ledColor);
            yellowSelect.setVisibility(View.VISIBLE);
        }

        if (v.getId() == layoutGreen.getId()) {
            ledColor = ThemeColors.COLOR_GREEN;
            scrollingText.setLEDTextColor(ledColor);
            greenSelect.setVisibility(View.VISIBLE);
        }

        if (v.getId() == layoutRed.getId()) {
            ledColor = ThemeColors.COLOR_RED;
            scrollingText.setLEDTextColor(ledColor);
            redSelect.setVisibility(View.VISIBLE);
        }

        if (v.getId() == layoutBlue.getId()) {
            ledColor = ThemeColors.COLOR_BLUE;
            scrollingText.setLEDTextColor(ledColor);
            blueSelect.setVisibility(View.VISIBLE);
        }

        if (v.getId() == layoutPink.getId()) {
            ledColor = ThemeColors.COLOR_PINK;
            scrollingText.setLEDTextColor(ledColor);
            pinkSelect.setVisibility(View.VISIBLE);
        }

    }
}
