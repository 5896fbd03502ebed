/*
 * Feeds a RecyclerView a list of gear labels that seems to have no end. getItemCount reports
 * Integer.MAX_VALUE, and each position maps to items.get(position % items.size()), so the labels
 * repeat in a cycle. onCreateViewHolder and onBindViewHolder hand off to createHolder and
 * renderHolder, and a row is drawn red when its label is "SOS" and white otherwise.
 */
package app.selravio.flashlight.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.selravio.flashlight.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

/**
 * 档位选择的 Adapter
 *
 */
public class GearAdapter extends RecyclerView.Adapter {
    private List<String> items;
    private Context context;
    //当前绑定的item内容
    private String currentText;

    public GearAdapter(Context context, List<String> items){
        this.items = items;
        this.context = context;
    }

    /**
     * The row is inflated against the parent with attachToRoot false, so RecyclerView attaches it
     * itself.
     */
    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(
                LayoutInflater.from(context).inflate(R.layout.item_gear, parent, false));
    }

    public void renderHolder(ViewHolder holder, final int position){
        // For example, with 4 labels, position 9 shows items.get(1). An empty list makes the
        // modulo throw ArithmeticException on the first bind.
        currentText = items.get(position % items.size());
        // The match is exact and case-sensitive, and a null entry in items would throw here.
        if(currentText.equals("SOS")){
            holder.item_tv_gear.setTextColor(Color.parseColor("#ff0000"));
        }else {
            // The color is set in both branches because holders are recycled; a reused row that
            // once showed "SOS" would otherwise stay red.
            holder.item_tv_gear.setTextColor(Color.WHITE);
        }
        holder.item_tv_gear.setText(currentText);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        renderHolder((ViewHolder)holder, position);
    }

    @Override
    public int getItemCount() {
        // The huge count is what makes scrolling wrap around the labels, so items must be
        // non-empty before any row binds.
        return Integer.MAX_VALUE;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_tv_gear) TextView item_tv_gear;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
