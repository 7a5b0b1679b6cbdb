/*
 * Horizontal bar that lists collage templates from a ClTemplateManager and reports a tapped one to
 * a listener. setBgAdapter copies every template into an array for a scroll-bar adapter with 40x40
 * image borders and registers this view as the click handler. onItemClick then fetches the
 * template by the same index and passes its icon bitmap, the template and the major value 1 to
 * mListener. The mode field gates clicks and is BASEMAP from construction.
 */
package com.miribex.instasquare.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.miribex.instasquare.manager.resource.TPhotoComposeInfo;
import com.miribex.instasquare.manager.resource.mg.ClTemplateManager;
import com.miribex.instasquare.view.custome.HorizontalListView;
import com.miribex.lib.resource.WBRes;
import com.miribex.lib.resource.widget.WBScrollBarArrayAdapter;

public class CollageTemplateBarView extends FrameLayout implements
        AdapterView.OnItemClickListener {

    final String TAG = "CollageTemplateBarView";
    ClTemplateManager mManager;
    public int mode ;

    private View layout_pager;
    private HorizontalListView horizontalListView1;// 主背景列表

    private View bg_function_area;// 次级菜单，背景编辑功能区
    private ImageView imgBack;

    private View layout_mask;
    public static final int BASEMAP = 1;

    /**
     * This must be set before any item is tapped, because onItemClick calls it without a null
     * check.
     */
    public OnTemplateChangedListener mListener;

    public interface OnTemplateChangedListener {
        public void TemplateChanged(Bitmap bmp ,WBRes path, int nMajor);
    }


    public CollageTemplateBarView(Context context, AttributeSet attrs) {
        super(context, attrs);

        mManager =new ClTemplateManager();
        mode = BASEMAP;
    }

    private void setBgAdapter() {
        int count =  mManager.getCount();

        // Array positions match manager indexes, which onItemClick relies on when it calls
        // getRes(index); for example, tapping the third item fetches getRes(2).
        WBRes[] ress = new WBRes[count];
        for (int i = 0; i < count; i++) {
            ress[i] =  mManager.getRes(i);
        }
        horizontalListView1.setVisibility(VISIBLE);
        WBScrollBarArrayAdapter adapter = new WBScrollBarArrayAdapter(getContext(), ress);
        adapter.setImageBorderViewLayout(40, 40);
        horizontalListView1.setAdapter(adapter);
        horizontalListView1.setOnItemClickListener(this);
        mode = BASEMAP ;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int index,
                            long l) {
        if (mode == BASEMAP) {
            TPhotoComposeInfo path =  mManager.getRes(index);
            mListener.TemplateChanged(
                    path.getIconBitmap(), path, 1);
        }
    }

}
