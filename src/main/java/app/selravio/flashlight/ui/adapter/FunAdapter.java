/*
 * Lists function names through BaseQuickAdapter. Each row shows its name and an icon chosen by its
 * position: convert hands every row to bindItem, which sets the text and then picks one of four
 * icons.
 */
package app.selravio.flashlight.ui.adapter;

import app.selravio.flashlight.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Arrays;

/**
 * 功能列表的 Adapter
 *
 */
public class FunAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public FunAdapter(String[] data){
        // Arrays.asList wraps the given array as a fixed-size list, so the adapter's data cannot
        // grow or shrink through that list.
        super(R.layout.item_function, Arrays.asList(data));
    }

    protected void bindItem(BaseViewHolder viewHolder, String item){
        viewHolder.setText(R.id.item_tv_function, item);
        //设置图片
        switch (viewHolder.getAdapterPosition()){
            case 0:
                viewHolder.setImageResource(R.id.item_img_function, R.drawable.img_setting);
                break;
            case 1:
                viewHolder.setImageResource(R.id.item_img_function, R.drawable.img_ledscroller);
                break;
            case 2:
                viewHolder.setImageResource(R.id.item_img_function, R.drawable.img_screenlight);
                break;
            case 3:
                viewHolder.setImageResource(R.id.item_img_function, R.drawable.img_about);
                break;
        }
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, String item) {
        bindItem(viewHolder, item);
    }
}
