/*
 * CollageView is a RelativeLayout that inflates a layout holding a background image, one zoomable
 * photo view (img_pic) and a frame layout of nine masked cell views, and it shows either the
 * single photo (imagecount 1) or the cells. Cells are placed from the compose info's rectangles
 * scaled by width/3060, and index i ties cell m_vws[i] to bmps entry i and file name
 * m_vfilenames[i]. A long press arms a swap that the next tap on another cell completes. In single
 * mode the photo is copied, then optionally rounded or framed by an asynchronously built border.
 * getOutputImage renders background, cells and borderBitmap into an export bitmap, so
 * setBitmapList and setCollageStyle must come first.
 */
package com.miribex.instasquare.view;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.miribex.instasquare.activity.R;
import com.miribex.instasquare.manager.resource.CollageInfo;
import com.miribex.instasquare.manager.resource.TPhotoComposeInfo;
import com.miribex.lib.bitmap.BitmapUtil;
import com.miribex.lib.border.BorderReturns;
import com.miribex.lib.border.EResType;
import com.miribex.lib.border.TAsyncBorderProcess;
import com.miribex.lib.border.TBorderRes;
import com.miribex.lib.frames.FramesViewProcess;
import com.miribex.lib.resource.WBColorRes;
import com.miribex.lib.resource.WBImageRes;
import com.miribex.lib.resource.WBRes;
import com.miribex.lib.widget.pointer.TouchPointView;
import com.sephiroth.android.library.imagezoom.MaskScrollImageViewTouch;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;

import java.util.ArrayList;
import java.util.List;

public class CollageView extends RelativeLayout implements AdapterView.OnItemClickListener {
    /**
     * Background layer; setBackgroundColor animates its background colour, and the background
     * setters replace its image or background drawable.
     */
    private ImageView img_bg;
    /**
     * Single-photo view, visible when imagecount is 1; rotation, scale, zoom, rounding and borders
     * in single mode all act on it.
     */
    private ImageViewTouch img_pic;
    private TouchPointView img_pointer;

    /**
     * Container for the nine cell views, added in index order by initView so child position
     * matches cell index.
     */
    FrameLayout	imgvwlayout;
    /**
     * Caller's list, stored by reference in setBitmapList; entry i is the bitmap in m_vws[i], read
     * by clicks, export and swaps and written by setViewBitmap and SetExchangeViewBitmap, so it
     * needs an entry at every index those calls touch.
     */
    public List<Bitmap> bmps;
    public OnViewItemClickListener listener;
    public OnItemClickListener mItemlistener;
    public OnItemLongClickListener mItemLonglistener;
    /**
     * The nine cell views created in initView; the array never changes, so identity comparisons
     * against its entries find a cell's index.
     */
    MaskScrollImageViewTouch[] m_vws;
    /**
     * Currently selected cell, set by tap and long press; several methods fall back to m_vws[0]
     * when it is null.
     */
    MaskScrollImageViewTouch m_vSel;
    private FramesViewProcess fv;
    /**
     * Cell recorded by SetOriginalView on long press, used by ExchangeImage as the swap source.
     */
    MaskScrollImageViewTouch m_vSelOri;
    /**
     * When non-null, getOutputImage stretches this over the whole output after the cells are
     * drawn.
     */
    public Bitmap borderBitmap;
    /**
     * Base image that updateImagePic redraws from and that toRoundCorner sizes its output by;
     * recycled on full reset.
     */
    private Bitmap oriBitmap;
    /**
     * Last bitmap given to a setPictureImageBitmap variant; it is recycled when a different one
     * replaces it, so callers hand ownership over.
     */
    private Bitmap picBitmap;
    int KMaxPix = 612;
    /**
     * List given to setCollageImages; the reset method clears it, which empties the caller's list
     * too.
     */
    private List<Bitmap> bitmaps = null;
    /**
     * Current background image; recycled whenever it is replaced or cleared.
     */
    private Bitmap backgroundBitmap;
    /**
     * Remembered with backgroundMode so resetWithCurrBackground can reapply it and getOutputImage
     * can paint it into the export.
     */
    private WBRes backgroundRes;
    /**
     * Start value for the next colour animation; updated only after the animation is started.
     */
    public int backgroundColor = (Color.WHITE);
    private int backgroundMode;
    /**
     * 1 selects single-photo mode; in setCollageImages cells with an index below this count are
     * shown, so 3 shows cells 0 to 2.
     */
    public int imagecount = 1;

    /**
     * Mutable ARGB_8888 copy of picBitmap, drawn through picCanvas; most setters display it and
     * record it as sourceBt.
     */
    private Bitmap mProcessedBitmap;
    Context mContext;
    /**
     * Armed by SetOriginalView after a long press and consumed by the next ExchangeImage call.
     */
    public Boolean imgExchanger = false;

    /**
     * resId and px1 to py2 keep the border asset number and inner insets from addFrame, so the
     * keep-state photo setters can rebuild the same border for a new photo.
     */
    private int resId;
    private int px1;
    private int py1;
    private int px2;
    private int py2;

    /**
     * Number of cell views; m_vws and m_vfilenames are sized from it in initView.
     */
    private int m_vwCount=9 ;

    /**
     * Carrier bitmap during a swap: SetExchangeViewBitmap writes whatever it holds into a bmps
     * slot.
     */
    private Bitmap m_vOriginalBitmap;
    /**
     * Last corner radius applied to the single photo, reapplied after a keep-state set without a
     * border.
     */
    private int finalRadius;

    /**
     * Corner radius for the collage cells, from setCollageStyle or changeCornerRadius, and
     * reapplied after setSelViewBitmap and Changelayout.
     */
    private float radius;

    /**
     * The bitmap stored here is preferred by toRoundCorner as the image to clip; it is often the
     * same object as mProcessedBitmap.
     */
    public void setSourceBt(Bitmap bt){
        sourceBt = bt;
    }

    public Bitmap getSourceBt(){
        return sourceBt;
    }

    /**
     * These accessors hold the border asset number and its four inner insets, written by addFrame
     * and read back when a border is rebuilt.
     */
    public void setresId(int id){
        resId = id;
    }

    public int getresId(){
        return resId;
    }

    public void setpx1(int mpx1){
        px1 = mpx1;
    }

    public int getpx1(){
        return px1;
    }

    public void setpy1(int mpy1){
        py1 = mpy1;
    }

    public int getpy1(){
        return py1;
    }

    public void setpx2(int mpx2){
        px2 = mpx2;
    }

    public int getpx2(){
        return px2;
    }

    public void setpy2(int mpy2){
        py2 = mpy2;
    }

    public int getpy2(){
        return py2;
    }


    /**
     * Base image for updateImagePic and toRoundCorner; set it before a border or rounding is
     * applied, since toRoundCorner does nothing without it.
     */
    public void setOriBitmap(Bitmap bitmap){
        oriBitmap = bitmap;
    }

    public Bitmap getOriBitmap(){
        return oriBitmap;
    }


    /**
     * Replaces the single photo, copies it into a fresh mProcessedBitmap, forces single mode and
     * shows the copy; null clears both bitmaps and picCanvas.
     */
    public void setPictureImageBitmap(Bitmap bmp) {
        if(bmp != picBitmap) {
            // Recycles only when a different bitmap arrives, so passing the current one again
            // keeps it alive; the view is cleared first so it never draws a recycled bitmap.
            if((picBitmap != null) && !picBitmap.isRecycled()) {
                img_pic.setImageBitmap(null);
                picBitmap.recycle();
                picBitmap = null;
            }
        }
        picBitmap = bmp;
        if(picBitmap == null) {
            mProcessedBitmap = null;
            picCanvas = null;
        }
        else {
            // The copy has the same size and is filled by drawing bmp at the origin, so later work
            // on picCanvas never writes into the caller's bitmap.
            mProcessedBitmap = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), Bitmap.Config.ARGB_8888);

            picCanvas = new Canvas(mProcessedBitmap);
            picCanvas.drawBitmap(bmp, 0, 0, new Paint());
        }
        imagecount = 1;
        img_pic.setImageBitmap(mProcessedBitmap);
    }

    /**
     * Same replacement and copy as the one-argument form, but single mode is set only on request
     * and the view shows picBitmap itself rather than the copy.
     */
    public void setPictureImageBitmap(Bitmap bmp, boolean isSetSingleMode) {
        if(bmp != picBitmap) {
            if((picBitmap != null) && !picBitmap.isRecycled()) {
                img_pic.setImageBitmap(null);
                picBitmap.recycle();
                picBitmap = null;
            }
        }
        picBitmap = bmp;
        if(picBitmap == null) {
            mProcessedBitmap = null;
            picCanvas = null;
        }
        else {
            mProcessedBitmap = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), Bitmap.Config.ARGB_8888);

            picCanvas = new Canvas(mProcessedBitmap);
            picCanvas.drawBitmap(bmp, 0, 0, new Paint());
        }
        if(isSetSingleMode) {
            imagecount = 1;
        }
        img_pic.setImageBitmap(picBitmap);
    }

    /**
     * Keep-state form with single mode forced on; img_pic is updated through
     * setImageBitmapWithStatKeep instead of setImageBitmap.
     */
    public void setPictureImageBitmapWithStatKeep(Bitmap bmp) {
        setPictureImageBitmapWithStatKeep(bmp, true);
    }

    public void setPictureImageBitmapWithStatKeep(Bitmap bmp,int radius){
        setPictureImageBitmapWithStatKeep(bmp,true, radius);
    }

    /**
     * Replaces the photo like the other setters but shows the copy through the keep-state call,
     * records it as sourceBt, and, when a border was applied before, rebuilds that border
     * asynchronously for the new photo.
     */
    public void setPictureImageBitmapWithStatKeep(Bitmap bmp, boolean isSetSingleMode) {
        if(bmp != picBitmap) {
            if((picBitmap != null) && !picBitmap.isRecycled()) {
                img_pic.setImageBitmapWithStatKeep(null);
                picBitmap.recycle();
                picBitmap = null;
            }
        }
        picBitmap = bmp;
        if(picBitmap == null) {
            mProcessedBitmap = null;
            picCanvas = null;
        }
        else {
            mProcessedBitmap = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), Bitmap.Config.ARGB_8888);

            picCanvas = new Canvas(mProcessedBitmap);
            picCanvas.drawBitmap(bmp, 0, 0, new Paint());
        }
        if(isSetSingleMode) {
            imagecount = 1;
        }
        // hasBorder is set by updateImagePic once a frame has been drawn, so a border is rebuilt
        // only if one was shown before and the new bitmap is usable.
        if(hasBorder && bmp != null && !bmp.isRecycled()) {
            resId = getresId();
            px1 = getpx1();
            py1 = getpy1();
            px2 = getpx2();
            py2 = getpy2();

            String s;
            // The asset number is padded to two digits: resId 7 gives "07", the name b07 and paths
            // such as border/border07/l.png, while 12 stays "12".
            if(resId >= 10){
                s = String.valueOf(resId);
            }
            else {
                s = "0" + resId;
            }

            TBorderRes tr = borderresItem(getContext(), "b" + s, "border/border" + s + "/icon.png",
                    "border/border" + s + "/l.png", "border/border" + s + "/r.png", "border/border" + s + "/t.png",
                    "border/border" + s + "/b.png", "border/border" + s + "/l-t.png", "border/border" + s + "/r-t.png",
                    "border/border" + s + "/l-b.png", "border/border" + s + "/r-b.png", px1, py1, px2, py2);
            // The border is built at the static collage size mWidth by mHeight; its callback
            // stores the result and updateImagePic redraws oriBitmap inside it.
            TAsyncBorderProcess.asyncBorderProcess(getContext(), tr, mWidth, mHeight, new TAsyncBorderProcess.OnBorderProcessListener() {
                @Override
                public void onBorderProcessFinish(BorderReturns br) {
                    currentBorderSelect = br;
                    updateImagePic();
                }
            });
        }
        // The plain copy is shown right away; the framed version replaces it once the callback
        // runs.
        setSourceBt(mProcessedBitmap);
        img_pic.setImageBitmapWithStatKeep(mProcessedBitmap);
    }

    /**
     * Radius variant: records the radius and sets sourceBt before branching, so a later
     * toRoundCorner clips this new copy rather than oriBitmap.
     */
    public void setPictureImageBitmapWithStatKeep(Bitmap bmp, boolean isSetSingleMode, int radius) {

        finalRadius = radius;

        if(bmp != picBitmap) {
            if((picBitmap != null) && !picBitmap.isRecycled()) {
                img_pic.setImageBitmapWithStatKeep(null);
                picBitmap.recycle();
                picBitmap = null;
            }
        }
        picBitmap = bmp;
        if(picBitmap == null) {
            mProcessedBitmap = null;
            picCanvas = null;
        }
        else {
            mProcessedBitmap = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), Bitmap.Config.ARGB_8888);

            picCanvas = new Canvas(mProcessedBitmap);
            picCanvas.drawBitmap(bmp, 0, 0, new Paint());
        }
        if(isSetSingleMode) {
            imagecount = 1;
        }
        setSourceBt(mProcessedBitmap);

        if(hasBorder && bmp != null && !bmp.isRecycled()) {
            resId = getresId();
            px1 = getpx1();
            py1 = getpy1();
            px2 = getpx2();
            py2 = getpy2();

            String s;
            if(resId >= 10){
                s = String.valueOf(resId);
            }
            else {
                s = "0" + resId;
            }

            TBorderRes tr = borderresItem(getContext(), "b" + s, "border/border" + s + "/icon.png",
                    "border/border" + s + "/l.png", "border/border" + s + "/r.png", "border/border" + s + "/t.png",
                    "border/border" + s + "/b.png", "border/border" + s + "/l-t.png", "border/border" + s + "/r-t.png",
                    "border/border" + s + "/l-b.png", "border/border" + s + "/r-b.png", px1, py1, px2, py2);
            // The callback shows the copy again before updateImagePic, because updateImagePic
            // sizes its result from img_pic's current bitmap.
            TAsyncBorderProcess.asyncBorderProcess(getContext(), tr, mWidth, mHeight, new TAsyncBorderProcess.OnBorderProcessListener() {
                @Override
                public void onBorderProcessFinish(BorderReturns br) {
                    currentBorderSelect = br;
                    img_pic.setImageBitmapWithStatKeep(mProcessedBitmap);
                    updateImagePic();
                }
            });
        }
        else {
            img_pic.setImageBitmapWithStatKeep(null);
            img_pic.setImageBitmapWithStatKeep(mProcessedBitmap);
            // Without a border, rounding is redone by toRoundCorner; radius 0 leaves the square
            // copy on screen.
            if(finalRadius > 0) {
                setRadius(finalRadius);
            }
        }

    }

    /**
     * Mode 2 casts res to WBColorRes and paints its colour; any other mode casts it to WBImageRes
     * and loads the image asynchronously, tiling it as img_bg's background drawable. A failed load
     * leaves the old background.
     */
    public void setBackground(int mode, WBRes res) {
        if(res != null) {
            if(mode == 2) {
                WBColorRes cres = (WBColorRes)res;
                setBackgroundColor(cres.getColorValue());
            }
            else {
                WBImageRes ires = (WBImageRes)res;
                ires.getImageBitmap(mContext, new WBImageRes.OnResImageLoadListener() {
                    @Override
                    public void onImageLoadFinish(Bitmap bitmap) {
                        if(bitmap != null) {
                            // The old image is cleared and the previous bitmap recycled before the
                            // new one is kept, so img_bg never draws a recycled bitmap.
                            img_bg.setImageBitmap(null);

                            if((backgroundBitmap != null) && !backgroundBitmap.isRecycled()) {
                                backgroundBitmap.recycle();
                            }
                            backgroundBitmap = bitmap;

                            BitmapDrawable drawable = new BitmapDrawable(getResources(), backgroundBitmap);
                            drawable.setTileModeXY(Shader.TileMode.REPEAT,
                                    Shader.TileMode.REPEAT);
                            drawable.setDither(true);
                            setSquareBackground(drawable);
                        }
                    }
                    @Override
                    public void onImageLoadFaile() {

                    }
                });
            }
        }
        // Stored after the branch, so setBackgroundColor, which nulls backgroundRes, does not lose
        // the colour resource that getOutputImage paints.
        backgroundRes = res;
        backgroundMode = mode;
    }

    /**
     * Reapplies the stored mode and resource; with a null resource nothing is drawn and only the
     * values are stored again.
     */
    public void resetWithCurrBackground() {
        setBackground(backgroundMode, backgroundRes);
    }

    /**
     * Rounds the single photo from oriBitmap or sourceBt and remembers the radius for later
     * keep-state sets.
     */
    public void setRadius(int mradius) {
        if(img_pic != null){
            toRoundCorner(mradius);
            finalRadius = mradius;
        }
    }

    public void setScale(float mscale) {
        if(img_pic != null){
            img_pic.changeScale(mscale);
        }
    }

    public void setRotateDegree(float mdegree) {
        if(img_pic != null){
            img_pic.changeRotation(mdegree);
        }
    }

    /**
     * Radius last applied to the single photo, not the cell radius returned by getRadius.
     */
    public int getSizeRadius(){
        return finalRadius;
    }

    public float getSizeScale(){
        return img_pic.getScale();
    }

    /**
     * Renders img_pic's current bitmap as the view shows it, scaled from the view's width to
     * squareside: a view 306 px wide with squareside 612 gives scale 2, so a pixel shown at x 100
     * lands at x 200. Returns null when img_pic has no bitmap.
     */
    public Bitmap createPicImage(int squareside) {
        Bitmap bitmap;
        bitmap = Bitmap.createBitmap(squareside, squareside, Bitmap.Config.ARGB_8888);
        Canvas canvas=new Canvas(bitmap);
        // The draw filter adds anti-aliasing and bitmap filtering to every draw on this canvas,
        // smoothing the scaled photo.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0,Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        Bitmap realphoto;
        Matrix touchMatrix;

        if(img_pic.getImageBitmap() == null) {
            bitmap = null;
        }
        else {

            realphoto = img_pic.getImageBitmap();
            touchMatrix = new Matrix();
            // The view's matrix is copied so the postScale below changes only this local matrix,
            // not img_pic's display.
            touchMatrix.set(img_pic.getImageViewMatrix());

            int viewwidth = img_pic.getWidth();
            float scale = (float)squareside/viewwidth;
            touchMatrix.postScale(scale, scale);

            canvas.drawBitmap(realphoto, touchMatrix, null);
            touchMatrix.postScale(1/scale, 1/scale);
        }
        return bitmap;
    }

    /**
     * Shows the single photo and hides all nine cells without changing imagecount.
     */
    public void SetSizeImageMode() {
        img_pic.setVisibility(VISIBLE);
        for(int m = 0 ; m < m_vws.length ; m++) {
            m_vws[m].setVisibility(INVISIBLE);
        }
    }

    public void setItemOnClickListener(OnViewItemClickListener l) {
        listener = l;
    }

    public CollageView(Context context) {
        super(context);
        mContext = context;
        // A ViewGroup skips its own drawing by default; this turns drawing on for the view.
        setWillNotDraw(false);
        initView();
    }

    public CollageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        setWillNotDraw(false);
        initView();
    }

    public CollageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        setWillNotDraw(false);
        initView();
    }

    /**
     * Inflates view_collage into this view, looks up the children, then creates, tags, wires and
     * adds the nine cells in index order.
     */
    private void initView() {
        LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_collage, this, true);

        img_bg = (ImageView)findViewById(R.id.img_bg);
        // The initial backgroundColor is white, so a new view starts with a white background.
        img_bg.setBackgroundColor(backgroundColor);

        img_pic = (ImageViewTouch)findViewById(R.id.img_pic);
        img_pic.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);

        img_pointer = (TouchPointView)findViewById(R.id.img_pointer);
        imgvwlayout = (FrameLayout)findViewById(R.id.imgvwlayout);

        lstmsivt.clear();

        m_vfilenames = new String[m_vwCount];
        fv = (FramesViewProcess)findViewById(R.id.frame_fv);
        m_vws = new MaskScrollImageViewTouch[m_vwCount];

        for(int i = 0 ; i < m_vwCount ; i++) {
            MaskScrollImageViewTouch msv = creatMaskView();
            msv.setTag(i);
            // Plain click reports the cell's index and layout rectangle to listener.
            msv.setOnClickListener(new OnViewItemListener(i));
            m_vws[i]=msv;
            m_vws[i].setIndex(i);

            // The i here is the index the cell passes back, not the loop variable. Every highlight
            // is cleared and the tapped cell highlighted only if it was not before, so tapping a
            // highlighted cell turns it off; a pending swap then runs before callers are told.
            msv.mClickListener = new MaskScrollImageViewTouch.OnCustomeClickListener() {
                @Override
                public void CustomeClick(int i) {
                    m_vSel=m_vws[i];
                    Boolean blnsetDraw=m_vSel.getDrowRectangle();
                    for(int j=0;j<m_vwCount;j++)
                    {
                        m_vws[j].setDrowRectangle(false);
                    }
                    if(blnsetDraw == false)
                    {
                        m_vSel.setDrowRectangle(true);
                    }

                    ExchangeImage(m_vSel);
                    if(mItemlistener != null)
                    {
                        // Reads bmps, so setBitmapList must have been called before a cell is
                        // tapped while mItemlistener is set.
                        mItemlistener.ItemClick(m_vSel,m_vfilenames[i],bmps.get(i));
                    }
                }
            };

            // Long press acts only when a long-click listener is set: it selects and highlights
            // the cell, records it as the swap source and reports state 2.
            msv.setCustomeLongClickListener(new MaskScrollImageViewTouch.OnCustomeLongClickListener() {
                @Override
                public void CustomeLongClick(int i) {
                    if(mItemLonglistener!=null)
                    {
                        m_vSel=m_vws[i];
                        m_vSel.setDrowRectangle(true);
                        SetOriginalView();
                        mItemLonglistener.ItemLongClick(m_vws[i],2,m_vfilenames[i],bmps.get(i));
                    }

                }
            });
            // Inserted at position i so the frame layout's child order matches cell index.
            imgvwlayout.addView(msv, i);

        }

    }
    /**
     * Removes the selection highlight from all nine cells.
     */
    public void clearDrowRectangle(){
        for(int j=0;j<m_vwCount;j++) {
            m_vws[j].setDrowRectangle(false);
        }
    }
    /**
     * Replaces the background image and takes ownership of bmp; the previous one is recycled.
     * Tiled images become a repeating drawable, others are shown as-is, and null clears the image.
     */
    public void setBackgroundImageBitmap(Bitmap bmp, boolean isTile) {
        if(backgroundBitmap != null) {
            img_bg.setImageBitmap(null);
            if((backgroundBitmap != null) && !backgroundBitmap.isRecycled()) {
                backgroundBitmap.recycle();
            }
            backgroundBitmap = null;
        }
        if(bmp != null) {
            backgroundBitmap = bmp;
            if(isTile) {
                BitmapDrawable drawable = new BitmapDrawable(getResources(), backgroundBitmap);
                drawable.setTileModeXY(Shader.TileMode.REPEAT,
                        Shader.TileMode.REPEAT);
                drawable.setDither(true);
                img_bg.setImageDrawable(drawable);
            }
            else {
                img_bg.setImageBitmap(backgroundBitmap);
            }

        }
        else {
            img_bg.setImageBitmap(null);
        }
    }
    /**
     * Sets the drawable as img_bg's background, using setBackgroundDrawable below API 16 and
     * setBackground through a helper on 16 and up.
     */
    public void setSquareBackground(Drawable drawable) {
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            img_bg.setBackgroundDrawable(drawable);
        }
        else {
            setBackground16(img_bg, drawable);
        }
    }
    /**
     * Kept in its own method so the API 16 call is reached only on devices that have it.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void setBackground16(ImageView v, Drawable drawable)
    {
        v.setBackground(drawable);
    }
    /**
     * Overrides the layout's own method, so the colour goes to img_bg: the background image is
     * cleared and recycled first, then the colour is set directly below API 11 or animated
     * otherwise. backgroundRes is nulled so exports do not paint an older resource.
     */
    @Override
    public void setBackgroundColor(int clr) {
        setBackgroundImageBitmap(null, false);
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            img_bg.setBackgroundColor(clr);
        }
        else {
            animatorColor(clr);
        }
        backgroundColor = clr;
        backgroundRes = null;
    }
    /**
     * The animator calls img_bg's setBackgroundColor through the property name, running from the
     * old backgroundColor to clr over 800 ms; ArgbEvaluator blends each channel separately rather
     * than interpolating the packed int.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void animatorColor(int clr) {
        ValueAnimator colorAnim = ObjectAnimator.ofInt(img_bg, "backgroundColor", backgroundColor, clr);
        colorAnim.setDuration(800);
        colorAnim.setEvaluator(new ArgbEvaluator());
        colorAnim.start();
    }
    /**
     * Finds v's index by identity, then sets its bitmap, resets its scale to 1 and records the
     * file name and bmps entry; a view not in m_vws is ignored.
     */
    private void setViewBitmap(View v, Bitmap bmp, String filename) {
        for(int i = 0 ; i < m_vwCount ; i++)
        {
            if(m_vws[i] == v )
            {
                m_vws[i].setImageBitmap(bmp);
                m_vws[i].SetScale(1.0f);
                m_vfilenames[i]=filename;
                bmps.set(i,bmp);
                break;
            }
        }
    }

    /**
     * Returns the selected cell's bmps entry, or null when nothing is selected.
     */
    public Bitmap getSelViewBitmap()
    {
        for(int i = 0 ; i < m_vwCount ; i++)
        {
            if(m_vws[i] == m_vSel )
            {
                return bmps.get(i);			}
        }
        return null;
    }
    /**
     * Defaults the selection to the first cell, records an empty file name for a null bitmap, and
     * reapplies the cell corner radius after the image changes.
     */
    public void setSelViewBitmap(Bitmap bmp,String filename) {
        if(m_vSel == null)
            m_vSel = m_vws[0];
        if(m_vSel != null) {
            if(bmp==null)
            {
                filename="";
            }
            setViewBitmap(m_vSel, bmp,filename);
            changeCornerRadius((int)radius);

        }
    }
    /**
     * Full reset: clears every cell, empties the stored list, recycles each bitmap field and the
     * bitmap shown in img_pic, and sets the cell radius to 0.
     */
    public void restCollageViewAndClearBitmap() {
        for(int i = 0 ; i < m_vwCount; i++)
        {
            m_vws[i].clear();
        }
        if(bitmaps != null) {
            bitmaps.clear();
        }
        img_bg.setImageBitmap(null);
        if((backgroundBitmap != null) && !backgroundBitmap.isRecycled()) {
            backgroundBitmap.recycle();
        }
        backgroundBitmap = null;

        radius = 0;
        if((oriBitmap != null) && !oriBitmap.isRecycled()) {
            oriBitmap.recycle();
        }
        oriBitmap = null;
        if((newbmp != null) && !newbmp.isRecycled()) {
            newbmp.recycle();
        }
        newbmp = null;
        if((realphoto != null) && !realphoto.isRecycled()) {
            realphoto.recycle();
        }
        realphoto = null;

        // sourceBt is often the same object as mProcessedBitmap; the isRecycled checks skip the
        // repeat recycle.
        if(sourceBt != null){
            if(!sourceBt.isRecycled()){
                sourceBt.recycle();
            }
            sourceBt = null;
        }

        if(mProcessedBitmap != null) {
            if(!mProcessedBitmap.isRecycled()) {
                mProcessedBitmap.recycle();
            }
            mProcessedBitmap = null;
        }
        if(picBitmap != null) {
            if(!picBitmap.isRecycled()) {
                picBitmap.recycle();
            }
            picBitmap = null;
        }
        if(m_vOriginalBitmap != null) {
            if(!m_vOriginalBitmap.isRecycled()) {
                m_vOriginalBitmap.recycle();
            }
            m_vOriginalBitmap = null;
        }
        if(img_pic != null){
            // img_pic may show a bitmap recycled just above, so it is cleared either way, with a
            // recycle only if still live.
            if(!(img_pic.getImageBitmap() == null)) {
                if(!img_pic.getImageBitmap().isRecycled()) {
                    img_pic.getImageBitmap().recycle();
                    img_pic.setImageBitmapWithStatKeep(null);
                }
                else {
                    img_pic.setImageBitmapWithStatKeep(null);
                }
            }
        }
        else {
            img_pic = null;
        }
    }

    /**
     * Clears the cells only; no bitmap is recycled.
     */
    public void restCollageView() {
        for(int i = 0 ; i < m_vwCount; i++)
        {
            m_vws[i].clear();
        }
    }
    /**
     * In single mode img_pic is shown and the first cell's long press disabled; otherwise img_pic
     * is hidden and it is enabled. Cells below imagecount show their list bitmap or a gray
     * placeholder; the rest are hidden and lose their file name. The list needs an entry for each
     * visible cell.
     */
    public void setCollageImages(List<Bitmap> bitmaps, boolean isFirstSet) {
        this.bitmaps = bitmaps;
        if( imagecount == 1)
        {
            m_vws[0].setIsLongclick(false);
            img_pic.setVisibility(VISIBLE);
        }
        else
        {
            img_pic.setVisibility(INVISIBLE);
            m_vws[0].setIsLongclick(true);
        }
        float maxZoom = 2.5f;
        // The placeholder is decoded once per call and shared by every empty cell.
        Bitmap grayBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.img_gray);
        for(int i = 0 ; i < m_vwCount; i++) {
            m_vws[i].setVisibility(imagecount > i ? View.VISIBLE : View.INVISIBLE);
            m_vws[i].setTag(i);
            m_vws[i].setIndex(i);
            if(m_vws[i].getVisibility() == VISIBLE) {
                if(bitmaps.get(i) != null) {
                    m_vws[i].setImageBitmap(bitmaps.get(i), isFirstSet, null, maxZoom);
                }
                else {
                    m_vws[i].setImageBitmap(grayBitmap, isFirstSet, null, maxZoom);
                }
            }
            else {
                m_vfilenames[i] = null;
            }
        }
    }

    /**
     * File name per cell: null for hidden cells and empty when a cell is cleared through
     * setSelViewBitmap.
     */
    public String[] m_vfilenames;

    private List<MaskScrollImageViewTouch> lstmsivt =new ArrayList<MaskScrollImageViewTouch>();

    /**
     * Canvas over mProcessedBitmap, nulled together with it.
     */
    Canvas picCanvas = null;

    public float getRadius(){
        return  radius;
    }

    /**
     * Applies the radius to all nine cells, hidden ones included, and stores it for reapplication.
     */
    public void changeCornerRadius(int cornerP) {
        for(int i = 0 ; i < m_vwCount; i++) {
            m_vws[i].changeRadius(cornerP);
        }
        radius = cornerP;
    }

    /**
     * true gives radius 10 and false gives 0; the local shadows the field, hence this.radius.
     */
    public void changeCornerRadius(boolean isRound) {
        int radius = 0;
        if(isRound) {
            radius = 10;
        }
        for(int i = 0 ; i < m_vwCount; i++) {
            m_vws[i].changeRadius(radius);
        }
        this.radius = radius;
    }

    /**
     * mWidth and mHeight are static, so every CollageView shares the size from the last
     * setCollageStyle call; the border builders use it.
     */
    public static int mWidth;

    public static int mHeight;

    TPhotoComposeInfo mComposeInfo;

    /**
     * Records the size, takes the cell radius from the compose info, writes the size into the
     * existing layout params and positions every cell. The view must already have layout params.
     */
    public void setCollageStyle(TPhotoComposeInfo composeInfo, int height, int width) {
        mHeight=height;
        mWidth=width;
        mComposeInfo = composeInfo;
        radius = mComposeInfo.getRoundRadius();
        ViewGroup.LayoutParams ly = getLayoutParams();
        ly.height = height;
        ly.width = width;
        layoutCompose(height,width);
        requestLayout();
    }
    public int getCollageWidth(){
        return  mWidth;
    }
    public int getCollageHeight(){
        return  mHeight;
    }
    /**
     * Swaps the compose info and redraws only; cells keep their positions until a layout call.
     */
    public void setCollageStyle(TPhotoComposeInfo composeInfo) {
        mComposeInfo = composeInfo;
        invalidate();
    }
    /**
     * Output width is squaresize and height is width times the integer aspect ratio, so 612 with
     * ratio 2 gives 612 by 1224. The background is filled or tiled, then each cell is rendered at
     * its scaled rectangle's size and drawn there, then borderBitmap goes on top.
     */
    public Bitmap getOutputImage(int squaresize){
        Paint paint = new Paint();
        int out_width = squaresize;
        int out_height = out_width;
        if(mComposeInfo != null) {
            out_height = out_width * mComposeInfo.getAspectRatio();
        }
        Bitmap result = Bitmap.createBitmap(out_width, out_height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(result);
        if(backgroundRes != null) {
            if(backgroundRes instanceof WBColorRes) {
                WBColorRes cres = (WBColorRes)backgroundRes;
                c.drawColor(cres.getColorValue());
            }
            else if(backgroundRes instanceof WBImageRes) {
                // An image resource requires backgroundBitmap to be loaded, since its size sets
                // the tiling.
                int srcWidth = backgroundBitmap.getWidth();
                int srcHeight = backgroundBitmap.getHeight();

                // These are ceiling divisions: squaresize 612 with 200 px tiles gives (612 + 199)
                // / 200 = 4 tiles, covering the out_width by out_height area.
                int wcount = (squaresize + srcWidth -1)/srcWidth;
                int hcount = (out_height + srcHeight -1)/srcHeight;

                // Column idx starts with a tile at y 0 and the inner loop adds rows 1 onward, so
                // 200 px tiles on 612 px give columns at x 0, 200, 400 and 600, the last clipped
                // at the edge.
                for(int idx = 0 ; idx < wcount ; idx++) {
                    c.drawBitmap(backgroundBitmap, idx * srcWidth, 0, null);
                    for(int idy = 1 ; idy < hcount ; idy++) {
                        c.drawBitmap(backgroundBitmap, idx * srcWidth, idy * srcHeight, null);
                    }
                }
            }
        }
        paint.setFilterBitmap(true);
        paint.setAntiAlias(true);
        // The loop reads mComposeInfo, so setCollageStyle must have been called; only cells up to
        // the info's size are drawn.
        for(int i = 0 ; i < mComposeInfo.getCollageInfo().size() ; i++) {
            Rect r1 =	((CollageInfo) mComposeInfo.getCollageInfo().get(i)).GetRect();
            Rect r1_612 = getLayoutPosition(out_width, r1);

            int widht = r1_612.right - r1_612.left;
            int height = r1_612.bottom - r1_612.top;
            Bitmap b1=m_vws[i].getDispalyImage(widht, height);
            if(b1 != null){
                // Cells whose bmps entry is null show the gray placeholder on screen and are left
                // as background in the export.
                if(bmps.get(i)!=null) {
                    c.drawBitmap(b1, null, r1_612, paint);
                    b1.recycle();
                }
            }
        }
        // The border is stretched to the whole canvas, whatever its own size.
        if(borderBitmap != null) {
            Rect dstRect = new Rect(0, 0, c.getWidth(), c.getHeight());
            c.drawBitmap(borderBitmap, null, dstRect, null);
        }
        return result;
    }


    /**
     * Builds an asset-backed border from the number and insets, stores them so the keep-state
     * photo setters can rebuild it, and processes it asynchronously at the shared collage size;
     * updateImagePic then draws it and sets hasBorder.
     */
    public void addFrame(int id,int px1,int py1,int px2,int py2) {

        String s;
        if(id >= 10){
            s = String.valueOf(id);
        }
        else {
            s = "0" + id;
        }

         TBorderRes tr = borderresItem(getContext(), "b" + s, "border/border" + s + "/icon.png",
            "border/border" + s + "/l.png", "border/border" + s + "/r.png", "border/border" + s + "/t.png",
            "border/border" + s + "/b.png", "border/border" + s + "/l-t.png", "border/border" + s + "/r-t.png",
            "border/border" + s + "/l-b.png", "border/border" + s + "/r-b.png", px1, py1, px2, py2);

        setresId(id);
        setpx1(px1);
        setpy1(py1);
        setpx2(px2);
        setpy2(py2);

        TAsyncBorderProcess.asyncBorderProcess(getContext(), tr, mWidth, mHeight, new TAsyncBorderProcess.OnBorderProcessListener() {
            @Override
            public void onBorderProcessFinish(BorderReturns br) {
                currentBorderSelect = br;
                updateImagePic();
            }
        });
    }

    public FramesViewProcess getFrameViewProcess() {
        return fv;
    }

    /**
     * Acts only when a border is shown: its frame bitmap is recycled, the selection dropped and
     * the photo redrawn from oriBitmap without a frame before the flag is cleared.
     */
    public void removePerviousFrame() {
        if(hasBorder) {
            if(currentBorderSelect != null) {
                if(!currentBorderSelect.getFrameBitmap().isRecycled()) {
                    currentBorderSelect.getFrameBitmap().recycle();
                }
                currentBorderSelect.setFrameBitmap(null);
                currentBorderSelect = null;

            }
            updateImagePic();
            hasBorder = false;
        }
    }

    /**
     * Fills a TBorderRes of asset type with the name, four edge paths, four corner paths and the
     * inner insets; callers pass corners as left-top, right-top, left-bottom, right-bottom,
     * matching this parameter order.
     */
    public TBorderRes borderresItem(Context context, String name, String icon,String left ,String right ,String top,String bottom,String leftTopCornor,String rightTopCornor,String leftBottomCornor, String rightBottomCornor, int px1,int py1,int px2,int py2) {
        TBorderRes border = new TBorderRes(context);
        border.setResType(EResType.ASSET);
        border.setName(name);
        border.setLeftUri(left);
        border.setRightUri(right);
        border.setTopUri(top);
        border.setBottomUri(bottom);
        border.setLeftTopCornorUri(leftTopCornor);
        border.setLeftBottomCornorUri(leftBottomCornor);
        border.setRightTopCornorUri(rightTopCornor);
        border.setRightBottomCornorUri(rightBottomCornor);

        border.setInnerPx(px1);
        border.setInnerPy(py1);
        border.setInnerPx2(px2);
        border.setInnerPy2(py2);
        return border;
    }

    /**
     * Same cell rendering as getOutputImage without background or border, so uncovered areas stay
     * transparent.
     */
    private Bitmap getCollageImage(int squaresize){
        Paint paint = new Paint();
        int out_width = squaresize;
        int out_height = out_width;
        if(mComposeInfo != null) {
            out_height = out_width * mComposeInfo.getAspectRatio();
        }
        Bitmap result = Bitmap.createBitmap(out_width, out_height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(result);

        paint.setFilterBitmap(true);
        paint.setAntiAlias(true);
        for(int i = 0 ; i < mComposeInfo.getCollageInfo().size() ; i++) {
            Rect r1 =	((CollageInfo) mComposeInfo.getCollageInfo().get(i)).GetRect();
            Rect r1_612 = getLayoutPosition(out_width, r1);

            int widht = r1_612.right - r1_612.left;
            int height = r1_612.bottom - r1_612.top;
            Bitmap b1=m_vws[i].getDispalyImage(widht, height);
            if(b1 != null){
                if(bmps.get(i)!=null) {
                    c.drawBitmap(b1, null, r1_612, paint);
                    b1.recycle();
                }
            }
        }
        return result;
    }

    /**
     * Lays v out at 0,0 with the given size, which changes its real bounds, and draws it into a
     * new bitmap; the log line reads v's layout params, so v must have them.
     */
    static public Bitmap loadBitmapFromView(View v, int width, int height) {
        Log.v("lb","LayoutParams width = "+ v.getLayoutParams().width +" height = "+v.getLayoutParams().height);
        Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);

        v.layout(0, 0, width, height);
        v.draw(c);
        return b;
    }

    /**
     * Scales a rectangle by width/3060, rounding to nearest: width 612 gives scale 0.2, so (100,
     * 200, 1630, 1730) becomes left 20, top 40, size 306 by 306, right 326, bottom 346.
     */
    private Rect getLayoutPosition(int width, Rect rx){
        int devideW = 3060;
        float scale  = (float) width / devideW ;
        int x1 = (int)(rx.left * scale + 0.5f);
        int y1 = (int)(rx.top * scale + 0.5f);
        // Size is rounded separately and added to the rounded origin, so every cell with the same
        // source size gets the same pixel size.
        int rwidth = (int)((rx.right - rx.left) * scale + 0.5f);
        int rheight = (int)((rx.bottom - rx.top) * scale + 0.5f);
        Rect r = new Rect();
        r.left = x1;
        r.top = y1;
        r.right = x1 + rwidth;
        r.bottom = y1 + rheight;
        return r;
    }

    /**
     * heightProjection is 3060 times height/width truncated, so rotationH ends up equal to
     * rotationW apart from that truncation: 600 by 900 gives 4590 and both scales about 0.196.
     * Each cell gets margins, size, reset matrix, the info's radius and fit-to-screen, and is
     * shown.
     */
    private void layoutCompose(int height,int width){
        float rateHw =(float) height / width;
        int heightProjection = (int)(3060 * rateHw);
        float rotationW = (float)width / 3060;
        float rotationH = (float)height / heightProjection;
        float scale = 1.0f;
        for(int i = 0 ; i < mComposeInfo.getCollageInfo().size() ; i++) {

            if(mComposeInfo.getCollageInfo().size() >= 1) {
                Rect r1 =	((CollageInfo) mComposeInfo.getCollageInfo().get(i)).GetRect();
                int x1 = (int)(r1.left * scale * rotationW + 0.5f);
                int y1 = (int)(r1.top * scale * rotationH + 0.5f);
                int width1 = (int)((r1.right - r1.left) * scale * rotationW + 0.5f);
                int height1 = (int)((r1.bottom - r1.top) * scale * rotationH + 0.5f);
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width1, height1);
                lp.setMargins(x1, y1, 0, 0);
                // With only a horizontal gravity the frame layout places the cell from the
                // top-left, so the margins alone set its position.
                lp.gravity = Gravity.LEFT;
                m_vws[i].setLayoutParams(lp);
                m_vws[i].resetDisplayMatrix();
                m_vws[i].setRadius(mComposeInfo.getRoundRadius());
                m_vws[i].setFitToScreen(true);

                m_vws[i].setVisibility(VISIBLE);

            }
            else {
                m_vws[i].setVisibility(INVISIBLE);
            }
        }

    }

    /**
     * Like layoutCompose, but heightProjection stays a float so both scales match exactly, inner
     * and outer frame widths are written into each CollageInfo before its rect is read (-1 leaves
     * one unchanged), and the cells keep their display matrix and get the current cell radius.
     */
    public void Changelayout(int mHeight,int mWidth,float scale1,int innerWidth,int outerWidth) {
        float rateHw =(float) mHeight / mWidth;
        float heightProjection = 3060 * rateHw;
        float rotationW = (float)mWidth / 3060;
        float rotationH = (float)mHeight / heightProjection;
        float scale = 1.0f;

        for(int i = 0 ; i < mComposeInfo.getCollageInfo().size() ; i++) {

            if(mComposeInfo.getCollageInfo().size() >= 1) {
                CollageInfo ci =	(CollageInfo) mComposeInfo.getCollageInfo().get(i);
                if(innerWidth!=-1)
                    ci.setInnerFrameWidth(innerWidth);
                if(outerWidth!=-1)
                    ci.setOutFrameWidth(outerWidth);

                Rect r1 =	((CollageInfo) mComposeInfo.getCollageInfo().get(i)).GetRect();
                int x1 = (int)(r1.left * scale * rotationW + 0.5f);
                int y1 = (int)(r1.top * scale * rotationH + 0.5f);
                int width1 = (int)((r1.right - r1.left) * scale * rotationW + 0.5f);
                int height1 = (int)((r1.bottom - r1.top) * scale * rotationH + 0.5f);
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width1, height1);
                lp.setMargins(x1, y1, 0, 0);
                lp.gravity = Gravity.LEFT;
                m_vws[i].setLayoutParams(lp);

                m_vws[i].setRadius((int)getRadius());
                m_vws[i].setVisibility(VISIBLE);

            }
            else {
                m_vws[i].setVisibility(INVISIBLE);
            }
        }

    }


    /**
     * Forwards with the shared static size; the other overload's parameters shadow those statics.
     */
    public void Changelayout(int proportion,int innerWidth, int outerWidth) {
        Changelayout(mHeight,mWidth,proportion,innerWidth,outerWidth);
    }

    /**
     * Draws background then src into a bitmap the size of src using XOR, so overlapping opaque
     * areas cancel and each image survives only where the other is transparent; the paint's alpha
     * of 240 also fades both draws.
     */
    private Bitmap createXORImage(Bitmap src, Bitmap background) {
        int width = src.getWidth();
        int height = src.getHeight();
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        int color = Color.argb(240, 255, 255, 255);
        paint.setColor(color);

        paint.setDither(false);
        Canvas canvas2 = new Canvas(output);

        paint.setAntiAlias(true);
        canvas2.drawBitmap(background, 0, 0, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.XOR));

        canvas2.drawBitmap(src, 0, 0, paint);
        return output;
    }
    /**
     * Reports a cell's index with its left and top margins and size from its layout params, in
     * this view's pixels.
     */
    public interface OnViewItemClickListener {
        public abstract void onCollageViewItemClick(View v, int index, int left, int top, int width, int height );
    }

    class OnViewItemListener implements View.OnClickListener{
        int index;
        public OnViewItemListener(int index) {

            CollageView.this.mindex = index;
            this.index = index;
        }
        @Override
        public void onClick(View v) {
            // The cast needs FrameLayout params, which the cells get from layoutCompose or
            // Changelayout.
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) v.getLayoutParams();
            if(lp != null) {
                if(listener != null) {
                    int height = lp.height;
                    int width = lp.width;
                    int marginLeft = lp.leftMargin;
                    int marginTop = lp.topMargin;
                    listener.onCollageViewItemClick(v, this.index, marginLeft, marginTop, width, height);
                }
            }
        }
    }
    private int mindex;

    /**
     * AdapterView callback that reports the tapped item the same way, using the adapter position
     * as the index; the item's params must be FrameLayout params.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if(listener != null) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) view.getLayoutParams();
            if(lp != null) {
                if(listener != null) {
                    int height = lp.height;
                    int width = lp.width;
                    int marginLeft = lp.leftMargin;
                    int marginTop = lp.topMargin;
                    listener.onCollageViewItemClick(view, position, marginLeft, marginTop, width, height);
                }
            }
        }
    }
    /**
     * Records the selected cell as the swap source, caches its bitmap and arms imgExchanger so the
     * next tap on another cell swaps the two.
     */
    public void SetOriginalView(){
        m_vSelOri=m_vSel;
        SetOriginalBitmap(m_vSelOri);
        imgExchanger=true;
    }
    /**
     * Returns the bmps entry of the cell matching vw by identity, or null for any other view.
     */
    private Bitmap GetViewBitmap(View vw) {
        for(int i = 0 ; i < m_vwCount ; i++) {
            if(vw == m_vws[i]) {
                return bmps.get(i);
            }
        }
        return null;
    }

    /**
     * Defaults the selection to the first cell before looking up its bitmap.
     */
    public Bitmap getSelBitmap(){
        if(m_vSel == null)
            m_vSel = m_vws[0];
        return GetViewBitmap(m_vSel);
    }

    private void SetOriginalBitmap(View vw) {
        for(int i = 0 ; i < m_vwCount ; i++) {
            if(vw == m_vws[i]) {
                m_vOriginalBitmap  =bmps.get(i) ;
                break;

            }
        }
    }
    /**
     * Stored by reference, so set calls made here are visible in the caller's list.
     */
    public void setBitmapList(List<Bitmap> bmp)  {
        bmps=bmp;
    }


    public interface OnItemLongClickListener {
        public abstract void ItemLongClick(View view,int longClickState, String filename,Bitmap bitmap);
    }

    public interface OnItemClickListener{
        public abstract void ItemClick( View view,String filename,Bitmap bitmap );
    }

    /**
     * Runs only when armed and always disarms; tapping the source cell itself just cancels.
     * Otherwise the two cells swap views and bmps entries: source 0 holding A and tapped 2 holding
     * B end with 2 showing A and 0 showing B, an empty side getting the gray placeholder.
     */
    private void ExchangeImage(View vw){
        if(imgExchanger)
        {
            imgExchanger = false;
            float maxZoom = 2.5f;
            if(vw != m_vSelOri)
            {

                MaskScrollImageViewTouch mskvw=(MaskScrollImageViewTouch)vw;
                MaskScrollImageViewTouch mskvwSelOri = m_vSelOri;
                Bitmap grayBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.img_gray);
                m_vOriginalBitmap = GetViewBitmap(m_vSelOri);
                // The tapped cell's bitmap is read before the first SetExchangeViewBitmap
                // overwrites its bmps slot with the source's bitmap.
                Bitmap bitmap = GetViewBitmap(vw);

                if(m_vOriginalBitmap != null)
                    mskvw.setImageBitmap(m_vOriginalBitmap,true,null,maxZoom);
                else {
                    mskvw.setImageBitmap(grayBitmap,true,null,maxZoom);
                    mskvw.setFitToScreen(true);
                }
                SetExchangeViewBitmap(vw);

                mskvw.setlongclickEnable(false);

                if(bitmap != null)
                    mskvwSelOri.setImageBitmap(bitmap,true,null,maxZoom);
                else  {
                    mskvwSelOri.setImageBitmap(grayBitmap,true,null,maxZoom);
                    mskvwSelOri.setFitToScreen(true);
                }

                // The carrier now holds the tapped cell's old bitmap, which the next call writes
                // into the source cell's slot.
                m_vOriginalBitmap = bitmap;
                SetExchangeViewBitmap(m_vSelOri);
                imgExchanger = false;
                mskvw.setDrowRectangle(true);

            }
        }
    }
    /**
     * Writes the carrier bitmap into vw's bmps slot, found by identity.
     */
    private void SetExchangeViewBitmap(View vw)	{

        for(int i = 0 ; i < m_vwCount ; i++)
        {
            if(vw == m_vws[i])
            {
                bmps.set(i,m_vOriginalBitmap) ;
                break;
            }
        }

    }
    /**
     * Needs the compose info set by setCollageStyle.
     */
    public int getFrameWidth() {

        return mComposeInfo.getFrameWidth();
    }

    /**
     * New cells start invisible until a layout or setCollageImages shows them.
     */
    private MaskScrollImageViewTouch creatMaskView(){
        MaskScrollImageViewTouch msk = new MaskScrollImageViewTouch(mContext);
        msk.setVisibility(View.INVISIBLE);
        return msk;
    }

    public void setSizeRotationEnable(boolean Enable){
        img_pic.SetRotationEnable(Enable);
    }
    public void setSizeScale(boolean Enable){
        img_pic.setScaleEnabled(Enable);
    }

    /**
     * Single mode rotates img_pic's display; otherwise a rotated copy of the selected bitmap
     * replaces it. createBitmap moves the rotated bounds to the origin, so a 400 by 300 bitmap
     * rotated 90 degrees becomes 300 by 400 and the pivot only adds a dropped translation.
     */
    public void setSizeRotation(float rotation) {

        if(imagecount == 1){
            img_pic.postRotation(rotation);
        }
        else {
            if(m_vSel == null)
                m_vSel = m_vws[0];
            Bitmap bmp = GetViewBitmap(m_vSel);
            if(bmp != null)
            {
                Matrix matrix = new Matrix();
                matrix.postRotate(rotation,getWidth()/2,getHeight()/2);

                int width = bmp.getWidth();
                int height = bmp.getHeight();
                Bitmap bmptmp = Bitmap.createBitmap(bmp, 0, 0, width, height, matrix, true);
                // The old bitmap is recycled before setSelViewBitmap swaps the new one into the
                // cell and bmps.
                if((bmp != null) && !bmp.isRecycled()) {
                    bmp.recycle();
                }
                setSelViewBitmap(bmptmp,"");

            }
        }

    }

    /**
     * Flips the selected bitmap vertically, then rotates it: rotation 0 flips top to bottom, and
     * rotation 180 after the flip yields a left-right mirror.
     */
    public void setSizeReversal(float rotation){
        if(imagecount == 1){
            img_pic.Reversal(rotation);
        }
        else {
            if(m_vSel == null)
                m_vSel = m_vws[0];
            Bitmap bmp = GetViewBitmap(m_vSel);
            if(bmp != null)
            {
                Matrix matrix = new Matrix();
                matrix.postScale(1f,-1f,getWidth()/2,getHeight()/2);
                matrix.postRotate(rotation, getWidth() / 2, getHeight() / 2);

                int width = bmp.getWidth();
                int height = bmp.getHeight();
                Bitmap bmptmp = Bitmap.createBitmap(bmp, 0, 0, width, height, matrix, true);
                if((bmp != null) && !bmp.isRecycled()) {
                    bmp.recycle();
                }
                setSelViewBitmap(bmptmp,"");
            }
        }

    }



    /**
     * Zooms the single photo or the selected cell, defaulting to the first cell.
     */
    public void Zoom(float scale) {

        if(imagecount == 1){
            img_pic.Zoom(scale);
        }
        else {
            if(m_vSel == null) {
                m_vSel = m_vws[0];
            }
            m_vSel.Zoom(scale);
        }
    }
    /**
     * Makes a bitmap the size of oriBitmap, paints an opaque rounded rectangle of the given
     * radius, then draws the source with SRC_IN so only pixels inside the rectangle survive and
     * corners become transparent. sourceBt is preferred and drawn 1:1, cropped to oriBitmap's
     * size.
     */
    private void toRoundCorner(float radius) {
        if(getOriBitmap() != null && !getOriBitmap().isRecycled()){
            Bitmap output = Bitmap.createBitmap(getOriBitmap().getWidth(), getOriBitmap()
                    .getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(output);

            final int color = 0xff424242;
            Paint paint = new Paint();
            Rect rect = new Rect(0, 0, getOriBitmap().getWidth(), getOriBitmap().getHeight());
            RectF rectF = new RectF(rect);

            paint.setXfermode(new PorterDuffXfermode(android.graphics.PorterDuff.Mode.CLEAR));
            canvas.drawPaint(paint);

            Paint paint1 = new Paint();
            paint1.setAntiAlias(true);
            canvas.drawARGB(0, 0, 0, 0);
            paint1.setColor(color);
            canvas.drawRoundRect(rectF, radius, radius, paint1);
            paint1.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            if(getSourceBt() != null && !getSourceBt().isRecycled())
                canvas.drawBitmap(getSourceBt(), rect, rect, paint1);
            else
                canvas.drawBitmap(getOriBitmap(), rect, rect, paint1);

            img_pic.setImageBitmapWithStatKeep(null);
            img_pic.setImageBitmapWithStatKeep(output);

        }

    }

    /**
     * Copy recorded by the photo setters; it is often the same object as mProcessedBitmap and is
     * recycled on reset.
     */
    private Bitmap sourceBt;
    /**
     * Loads the named asset as currentShotSelectBitmap and then redraws the photo.
     */
    private void withMaskFilterProcessImpl(String filename){
        Bitmap iMaskBitmap = BitmapUtil.getImageFromAssetsFile(getResources(), filename);
        currentShotSelectBitmap = iMaskBitmap;
        updateImagePic();
    }

    /**
     * Set by updateImagePic when a frame is drawn and cleared by removePerviousFrame; the
     * keep-state setters rebuild a border only when it is true.
     */
    private Boolean hasBorder = false;

    private Bitmap currentShotSelectBitmap = null;
    private Bitmap currentFilterSelectBitmap = null;
    /**
     * Last result of asynchronous border processing; removePerviousFrame recycles its frame
     * bitmap.
     */
    private BorderReturns currentBorderSelect = null;

    /**
     * Draws oriBitmap at the origin of a new bitmap the size of img_pic's current bitmap, which
     * must exist. A border shrinks that drawing into the inset rectangle and draws the frame over
     * all: 612 by 612 with insets 30 left and right, 40 top and bottom puts the photo in (30, 40,
     * 582, 572).
     */
    private void updateImagePic() {
        int width = img_pic.getImageBitmap().getWidth();
        int height = img_pic.getImageBitmap().getHeight();

        // The previous result is recycled unless it is oriBitmap, which the draw below still
        // needs.
        if((newbmp != null) && (newbmp != oriBitmap)) {
            if(!newbmp.isRecycled()) {
                newbmp.recycle();
            }
            newbmp = null;
        }
        newbmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(newbmp);

        Paint paintOut = new Paint();
        paintOut.setAntiAlias(true);
        canvas.drawBitmap(getOriBitmap(), 0, 0, paintOut);

        if(currentFilterSelectBitmap != null) {
            currentFilterSelectBitmap.isRecycled();
        }
        if(currentShotSelectBitmap != null) {
            currentShotSelectBitmap.isRecycled();
        }
        if(currentBorderSelect != null) {
            if((currentBorderSelect.getFrameBitmap() != null) && !currentBorderSelect.getFrameBitmap().isRecycled()) {
                int left = currentBorderSelect.getLeft();
                int right = currentBorderSelect.getRight();
                int top = currentBorderSelect.getTop();
                int bottom = currentBorderSelect.getBottom();
                Bitmap frameBitmap = currentBorderSelect.getFrameBitmap();

                Paint paintBorder = new Paint();
                paintBorder.setAntiAlias(true);

                paintBorder.setXfermode(new PorterDuffXfermode(android.graphics.PorterDuff.Mode.CLEAR));

                // A snapshot is taken because the canvas draws into newbmp itself, which is
                // cleared next and then filled from the snapshot.
                Bitmap tempBitmap = newbmp.copy(Bitmap.Config.ARGB_8888, false);
                canvas.drawPaint(paintBorder);

                Rect dstRect = new Rect(left, top, width - right, height - bottom);
                Paint p = new Paint();
                p.setAntiAlias(true);
                canvas.drawBitmap(tempBitmap, null, dstRect, p);

                Rect dstRect1 = new Rect(0, 0, width, height);

                if((tempBitmap != null) && !tempBitmap.isRecycled()) {
                    tempBitmap.recycle();
                }
                // The frame is drawn last so it sits above the shrunken photo.
                canvas.drawBitmap(frameBitmap, null, dstRect1, p);
                hasBorder = true;
            }
        }
        img_pic.setImageBitmapWithStatKeep(null);
        img_pic.setImageBitmapWithStatKeep(newbmp);
    }

    /**
     * newbmp holds the last composite from updateImagePic, recycled before the next one and on
     * reset.
     */
    private Bitmap newbmp, realphoto;

}
