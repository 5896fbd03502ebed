/*
 * Checks that GearAdapter maps any position onto its five labels by wrapping around, and that it
 * colours only the "SOS" label red.
 */
package app.selravio.flashlight.ui.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;

import java.util.Arrays;

import app.selravio.flashlight.AppTestBase;
import app.selravio.flashlight.R;

import static org.junit.Assert.assertEquals;

public class GearAdapterTest extends AppTestBase {

    @Test
    public void positionsWrapAndOnlySosIsRed() {
        GearAdapter adapter = new GearAdapter(app, Arrays.asList("SOS", "0", "1", "2", "3"));
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(app), 0);
        TextView label = holder.itemView.findViewById(R.id.item_tv_gear);
        String[] shown = {"1", "SOS", "0"};
        int[] colours = {Color.WHITE, 0xffff0000, Color.WHITE};
        // With five labels, position 7 wraps to index 2 ("1"), 5 wraps to index 0 ("SOS"), and 1
        // is "0". The same holder is rebound each time, so the red left over from SOS must be
        // reset to white for "0".
        int[] positions = {7, 5, 1};
        for (int i = 0; i < 3; i++) {
            adapter.onBindViewHolder(holder, positions[i]);
            assertEquals(shown[i], label.getText().toString());
            assertEquals(colours[i], label.getCurrentTextColor());
        }
    }
}
