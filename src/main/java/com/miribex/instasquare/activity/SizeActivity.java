/*
 * Edits one photo inside a square canvas. The photo can come from a share intent, from a "uri"
 * string extra, or from a bitmap handed over through the application's swap slot. It is shown in
 * the SizeViewRename view, where the user changes its scale, rotation, frame, filter, vignette,
 * background (color, image, gradient, blur or mosaic), shadow, stickers and text labels. Each
 * bottom-bar press goes through onBottomItemClick: resetBarViewStats tears down whatever tool
 * panel is open, then the chosen panel is added to the toolbar or root layout with a slide-up
 * animation. Crop, mirror, image-pick and sticker-store screens return through onActivityResult,
 * mostly by leaving a bitmap in the shared swap slot. Sharing renders the square at high quality,
 * stretches the label layer over it and opens ShareActivity.
 */
package com.miribex.instasquare.activity;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader.TileMode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.appx.BDBannerAd;
import com.baidu.appx.BDBannerAd.BannerAdListener;
import com.miribex.instasquare.Application.InstaSquareApplication;
import com.miribex.instasquare.manager.resource.GradientRes;
import com.miribex.instasquare.manager.resource.imgaebg.BgRes;
import com.miribex.instasquare.manager.resource.imgaebg.SquareBgBarNewView;
import com.miribex.instasquare.manager.resource.imgaebg.SquareBgBarNewView.OnNewBgItemClickListener;
import com.miribex.instasquare.view.SizeViewRename;
import com.miribex.instasquare.widget.AsyncMosaicProcess;
import com.miribex.instasquare.widget.AsyncMosaicProcess.OnMosaicProcessFinishListener;
import com.miribex.instasquare.widget.BottomBar;
import com.miribex.instasquare.widget.BottomBar.BottomBarState;
import com.miribex.instasquare.widget.BottomBar.OnBottomBarListener;
import com.miribex.instasquare.widget.CommonBarView;
import com.miribex.instasquare.widget.CommonBarView.OnCommonClickedListener;
import com.miribex.instasquare.widget.EffectBarView;
import com.miribex.instasquare.widget.FilterBarView.OnFilterBarViewListener;
import com.miribex.instasquare.widget.GradientBarView;
import com.miribex.instasquare.widget.GradientBarView.OnGradientBgChangedListener;
import com.miribex.instasquare.widget.ShotBarView.OnShotBarViewListener;
import com.miribex.instasquare.widget.SizeEditBarView;
import com.miribex.instasquare.widget.SizeEditBarView.OnSizeEditBarViewListener;
import com.miribex.instasquare.widget.SquareFrameBarView;
import com.miribex.instasquare.widget.SquareFrameBarView.OnSquareFrameChangedListener;
import com.miribex.instasquare.widget.TopBar;
import com.miribex.instasquare.widget.TopBar.OnTopBarListener;
import com.miribex.instasquare.widget.label.ISEditLabelUtil;
import com.miribex.instasquare.widget.label.ISShowTextStickerView;
import com.miribex.instasquare.widget.sticker.ViewStickerBar;
import com.miribex.instasquare.widget.sticker.ViewStickerBar.OnStickerChangedListener;
import com.umeng.analytics.MobclickAgent;

import it.sephiroth.android.library.imagezoom.ImageViewTouchBase.DisplayType;

import java.io.File;
import java.util.HashMap;

import org.aurona.lib.bitmap.AsyncBitmapCropExecute;
import org.aurona.lib.bitmap.BitmapCrop;
import org.aurona.lib.bitmap.OnBitmapCropListener;
import org.aurona.lib.filter.cpu.normal.FastBlurFilter;
import org.aurona.lib.filter.listener.OnFilterFinishedListener;
import org.aurona.lib.io.BitmapIoCache;
import org.aurona.lib.io.CameraTakenUri;
import org.aurona.lib.onlinestore.activity.OnlineStickerStoreActivity;
import org.aurona.lib.resource.WBColorRes;
import org.aurona.lib.resource.WBImageRes;
import org.aurona.lib.resource.WBImageRes.FitType;
import org.aurona.lib.resource.WBImageRes.OnResImageLoadListener;
import org.aurona.lib.resource.WBRes;
import org.aurona.lib.resource.WBRes.LocationType;
import org.aurona.lib.store.StoreUtil;
import org.aurona.lib.sysutillib.ScreenInfoUtil;
import org.aurona.lib.sysutillib.SysInfoUtil;
import org.aurona.lib.text.EditTextUtil.OnEditingListener;
import org.aurona.lib.text.util.AndroidBug5497Workaround;
import org.aurona.lib.widget.colorgradient.ColorGradientDialogView;
import org.aurona.lib.widget.listener.OnColorChangedListener;

/**
 * The activity is itself the listener for every tool panel, so panels created in the on...Click
 * methods register this and call back into the handlers further down.
 */
public class SizeActivity  extends ActivityFather
	implements OnBottomBarListener,
	OnSizeEditBarViewListener,
	OnColorChangedListener,
	OnCommonClickedListener,
	OnSquareFrameChangedListener,
	OnTopBarListener,
	OnShotBarViewListener,
	OnFilterBarViewListener,
	OnGradientBgChangedListener {

	//截图请求
	static final int CROP_REQUEST_CODE = 16;
	//滤镜请求
	static final int FILTER_REQUEST_CODE = 1110;
	//色温请求
	static final int TONE_REQUEST_CODE = 1929;
	
	//选择图片或照相
	static final int BG_PICK_IMAGE = 3;
	//镜像请求
	static final int MIRROR_PICK_IMAGE = 569;

	//Intent中图片uri的key
	private static final String PICTUREPATH = "uri";
	//裁剪的图片是否经过了处理，加入是否经过处理的变量
	private boolean isCropedImage = false;
	//data
	private Uri imageUri;
	/**
	 * Path used by onImagePickReturn to build a file URI when a pick result carries only a
	 * thumbnail bitmap.
	 */
	private String fileName;
	/**
	 * The photo being edited. Crop and mirror results replace it, it is the fallback source for
	 * blur and mosaic backgrounds, and onDestroy recycles it.
	 */
	private Bitmap oriBitmap;
	/**
	 * Released in onDestroy if set.
	 */
	private Bitmap newbmp;
	/**
	 * Output of the most recent share render. It is recycled before each new render and in
	 * onDestroy.
	 */
	Bitmap shareBitmap = null;
	/**
	 * True while a tool panel counts as open, so the back key closes the panel instead of
	 * finishing. onBottomItemClick sets it after every item, and resetBarViewStats clears it.
	 */
	private boolean isBottomOperationViewShow = false;

	/**
	 * Running product of the zoom steps applied from the edit bar, used to step the zoom back onto
	 * the same grid around 1.0.
	 */
	private float currentScale = 1.0f;

	/**
	 * Source image for the blur background. It may be the very same object as oriBitmap, which is
	 * why each recycle of it first compares the two.
	 */
	private Bitmap bgBitmap;	
	
	private RelativeLayout rootLayout;
	private FrameLayout toolbar;
	/**
	 * Holds the blur and mosaic sliders, separate from the toolbar that holds the panels.
	 */
	FrameLayout seekbarlayout;
	/**
	 * Load message, hidden once a photo is installed or a panel is reset.
	 */
	private TextView txtmessage;
	private BottomBar mBottomBar;
	private TopBar mTopBar;	

	private View vBack;
	
	/**
	 * Blur slider with range 0 to 100, created lazily by setBlurSeekBar.
	 */
	private SeekBar blurSeekBar;
	/**
	 * Last blur slider value. It is divided by 100 to get the blur ratio, so the default 20 gives
	 * 0.2.
	 */
	int mBlurProgress = 20; 
	/**
	 * Mosaic slider with range 0 to 10, created lazily by setMosaicSeekBar.
	 */
	private SeekBar mosaicSeekBar;
	/**
	 * Block size passed to setMosaicBackground; values below 2 are raised to 2 there.
	 */
	int mMosaicProgress = 2;
	/**
	 * Background kind: 0 for color, image or gradient, 1 for blur, 2 for mosaic. The mirror result
	 * reads it to rebuild the background around the new photo.
	 */
	int bgState = 0;
	
	/**
	 * Whether the mosaic background also applies a mosaic intensity to the view. Shadow mode turns
	 * it off.
	 */
	boolean isFeather = false;
	/**
	 * The setMosaicBackground parameter with the same name shadows this field inside that method.
	 */
	boolean isMirrorBack = false;
	float currentFrame = 0.0f;
	
	/**
	 * Sticker layer drawn over the square; its sticker count is capped at 8 when adding.
	 */
	private ISShowTextStickerView stickerView;
	/**
	 * Drives the text label editor and supplies the label bitmap merged into the share output.
	 */
	private ISEditLabelUtil editLabelUtil;
	
	ColorGradientDialogView colorGradientView;
	AlertDialog colorGradientDialog;
	File vFile;
	/**
	 * The square editing view. Every visual change is applied through it and it renders the final
	 * bitmap.
	 */
	private SizeViewRename sizeView;
	/**
	 * Each panel field is non-null only while that panel is showing, because resetBarViewStats
	 * removes it and sets it to null. The on...Click methods rely on this to toggle a panel closed
	 * on a second press.
	 */
	private SizeEditBarView size_eidt_bar;
	private SquareFrameBarView mFrameBar;
	private EffectBarView effect_bar;
	private CommonBarView common_bar;
	GradientBarView gradientBar;
	private ViewStickerBar mViewStickerBar;
	private SquareBgBarNewView mViewSizeBg;
	/**
	 * Panel that gets the first chance at the back key. Only the background panel sets it, and
	 * resetBarViewStats clears it.
	 */
	OnKeyDownViewAction mViewOnKeyDownAction;

	/**
	 * Names of the last chosen filter, vignette, frame and background, built as a prefix plus the
	 * resource name. onTopShareClick checks each before sharing.
	 */
	private String useFilterString = "";
	private String useShotString = "";
	private String useFrameString = "";
	private String useBackString = "";
	
	/**
	 * Shadow toggle state used by common mode 4. It is reapplied after a mirror result and cleared
	 * by resetPic and mosaic mode.
	 */
	private boolean  isUseShadow = false;
	/**
	 * Set when blur mode is pressed while its slider is already showing. A blur press in that
	 * state opens the image picker for a new background.
	 */
	private boolean isSelectNewBg = false;
	
	/**
	 * Mosaic intensity from the last finished mosaic run: the longer side of the photo divided by
	 * 9.
	 */
	private int mMosaicSize = 0;
	/**
	 * Current eyedropper state, flipped by onBottomColorStrawClick.
	 */
	private boolean strawing = false;
	/**
	 * Slide-in duration in milliseconds for panels added by startAnimation.
	 */
	int animationDuration = 300;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_size);
		// When ads are enabled, loads the AsyncTask class on the main thread before the ad code
		// runs. Any failure is swallowed.
		if(SysConfig.isShowAd)
		{
			try {  
				Class.forName("android.os.AsyncTask"); 
		         } 
			catch(Throwable e) {  
		         }  
		}
		dealAD();
		// initView must run before iniInstaTextView, which links the label layer to the sticker
		// canvas of sizeView.
		initView();
		iniInstaTextView();
		// Three sources are tried in order: an ACTION_SEND intent with an image MIME type (read
		// from EXTRA_STREAM), a "uri" string extra, or the bitmap in the application swap slot.
		Intent it = getIntent();
		String uri = it.getStringExtra(PICTUREPATH);
		String action = it.getAction();
        String type = it.getType();
        if (Intent.ACTION_SEND.equals(action) && type != null) {
            if(type.startsWith("image/")) {
                imageUri = (Uri) it.getParcelableExtra(Intent.EXTRA_STREAM);
                if (imageUri == null) {
                    // A share intent without a stream has nothing to edit, so the screen closes
                    // after the toast.
                    Toast.makeText(this, R.string.warning_no_image,Toast.LENGTH_LONG).show();
                    finish();
                }
            }
        } else {
        	if(uri != null)
        	{
        		imageUri = Uri.parse(uri);
        	}
        	else
        	{
                // A swap-slot bitmap is installed right away. onCropFinish sets isCropedImage, so
                // onResume will not try to decode a URI.
                oriBitmap = InstaSquareApplication.getSwapBitmap();
                if(oriBitmap != null)
                {
                	onCropFinish(oriBitmap);
                }
        	}
        }
        // Closes the screen when no source produced a URI or bitmap.
        if(((uri == null || uri=="")) && oriBitmap == null && imageUri == null)
        {
        	Toast.makeText(this, "load image failed",Toast.LENGTH_LONG).show();
        	finish();
        }
		
	}
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		
		
		// Redraws the square background each time the screen returns to the foreground.
		sizeView.updateSquareBackground();

		// On the first resume after a URI source, or after onImagePickReturn, decodes the image
		// asynchronously capped at the configured quality size. The flag is set before the call so
		// another resume during loading does not start a second decode. When decoding finishes,
		// the common panel is opened.
		if(isCropedImage == false)
		{
			isCropedImage = true;
			showProcessDialog();
			int maxSize = SysConfig.getImageQuality();
			AsyncBitmapCropExecute.asyncBitmapCrop(SizeActivity.this, imageUri, maxSize,new OnBitmapCropListener() {
				
				@Override
				public void onBitmapCropFinish(Bitmap bmp) {
					onCropFinish(bmp);
					dismissProcessDialog();
					mBottomBar.onButtonCommonClicked();
				}
			});
		}
		// Set when the sticker store returns; the sticker panel is rebuilt so it can show newly
		// added stickers.
		if(updateStickerBarFlag)
		{
			resetBarViewStats();
			onStickerItemClicked();
			updateStickerBarFlag = false;
		}
		// The sticker panel covers the banner area, so the ad stays hidden while the panel exists.
		if(mViewStickerBar != null)
		{
			hideAD();
		}

		editLabelUtil.resume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		

	}
	
	/**
	 * Installs a decoded photo. Rotation and scale gestures are enabled here regardless of the
	 * stored settings that initView applied.
	 */
	private void onCropFinish(Bitmap bmp)
	{
		sizeView.setPictureImageBitmap(bmp);
		sizeView.setSizeRotationEnable(true);
		sizeView.setSizeScaleEnable(true);
		txtmessage.setVisibility(View.INVISIBLE);
		oriBitmap = bmp;
		isCropedImage = true;
	}
	
	@Override
	protected void onDestroy() {
		// bgBitmap may be the same object as oriBitmap. Because oriBitmap is recycled first, the
		// isRecycled check keeps the shared bitmap from being recycled twice.
		sizeView.resetClear();
		if(oriBitmap!=null && !oriBitmap.isRecycled())
        {
        	oriBitmap.recycle();
        }
        oriBitmap = null;

		if(newbmp!=null){
			if(!newbmp.isRecycled()){
				newbmp.recycle();
				
			}
			newbmp = null;
		}
		if(shareBitmap!=null){
			if(!shareBitmap.isRecycled()){
				shareBitmap.recycle();
			}
			shareBitmap = null;
		}
		
		if (bgBitmap != null && !bgBitmap.isRecycled()) {
			bgBitmap.recycle();
			bgBitmap = null;
		}
		
		// Empties the application swap slot so the recycled photo is no longer referenced there.
		InstaSquareApplication.setSwapBitmap(null);
		super.onDestroy();
	}
	/**
	 * Wraps View.setBackground, which exists only from API 16; the annotation restricts the call
	 * to that level.
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	private void setBackground16(ImageView v,Drawable drawable)
	{
		v.setBackground(drawable);
	}
	

	private void initView() {
		rootLayout  = (RelativeLayout)findViewById(R.id.root_layout);
		toolbar = (FrameLayout)findViewById(R.id.toolbar);
		seekbarlayout = (FrameLayout)findViewById(R.id.seekbarlayout);
		 txtmessage = (TextView)findViewById(R.id.txtmessage);
        mBottomBar = (BottomBar)findViewById(R.id.bottom_bar);
        mBottomBar.setOnBottomBarListener(this);
        mTopBar = (TopBar)findViewById(R.id.top_Bar);
        mTopBar.setOnTopBarListener(this);
        vBack = findViewById(R.id.vTopBack);
        vBack.setOnClickListener(new BtnBackOnClickListener());
        sizeView = (SizeViewRename)findViewById(R.id.size);
        sizeView.setOnClickListener(new sizeOnClickListener());
        sizeView.setOnColorChangedListener(this);
        // The square side is the smaller of two values: the screen height minus 150 dp, converted
        // to pixels, and the screen width minus 30 pixels. For example, a height value of 980 and
        // a width of 690 make the view 690 by 690.
        int containerHeight = ScreenInfoUtil.dip2px(this, ScreenInfoUtil.screenHeightDp(this)  - 150);
        int screenWidth = ScreenInfoUtil.screenWidth(this) - 30;
        if(containerHeight >screenWidth)
        {
        	LayoutParams ly = (LayoutParams) sizeView.getLayoutParams();
        	ly.width = screenWidth;
        	ly.height = screenWidth;
        }
        else
        {
        	LayoutParams ly = (LayoutParams) sizeView.getLayoutParams();
        	ly.width = containerHeight;
        	ly.height = containerHeight;
        }
        // Rotation defaults to off: it is enabled only when a stored value exists and is not
        // "OFF".
        String strRotation = StoreUtil.get(InstaSquareApplication.getContext(), "Setting", "SizeRotation");
        sizeView.setSizeRotationEnable(false);
        if(strRotation != null && !strRotation.equals("OFF"))
        {
        	sizeView.setSizeRotationEnable(true);
        }
        // Scale defaults to on: it is disabled only when the stored value is exactly "OFF".
        String strScale = StoreUtil.get(InstaSquareApplication.getContext(), "Setting", "SizeScale");
        sizeView.setSizeScaleEnable(true);
        if(strScale != null && strScale.equals("OFF"))
        {
        	sizeView.setSizeScaleEnable(false);
        }
	}
	
	private void iniInstaTextView(){
		FrameLayout textRoot = (FrameLayout) findViewById(R.id.text_root);
		stickerView = (ISShowTextStickerView) findViewById(R.id.show_text_view);
		editLabelUtil = new ISEditLabelUtil(textRoot, stickerView);
		// Hides the ad while a label is being edited and shows it again when editing ends.
		editLabelUtil.setOnEditingListener(new OnEditingListener() {
			
			@Override
			public void startEditing() {
				hideAD();
			}
			
			@Override
			public void findshEditing() {
				showAD();
			}
		});
		AndroidBug5497Workaround.assistActivity (this);
		// Links the label view and the sticker canvas in both directions, so each can call back
		// into the other.
		editLabelUtil.getShowTextView().setStickerCanvasView(sizeView.getStickerCanvasView());
		sizeView.getStickerCanvasView().setStickerCallBack(editLabelUtil.getShowTextView());
	}
	
	
	/**
	 * Used when ads are off: the layout is pulled down into the space the banner would use, and
	 * the banner container is hidden.
	 */
	@Override
	protected void withoutAd()
	{
		View image = findViewById(R.id.image);
        RelativeLayout.LayoutParams lf_image = (RelativeLayout.LayoutParams) image.getLayoutParams();
        if(lf_image != null)
        {
        	lf_image.bottomMargin = ScreenInfoUtil.dip2px(this, 100);
        }
        View bottombar = findViewById(R.id.bottombar);
        RelativeLayout.LayoutParams lf_bottombar = (RelativeLayout.LayoutParams) bottombar.getLayoutParams();
        if(lf_bottombar != null)
        {
        	lf_bottombar.bottomMargin = ScreenInfoUtil.dip2px(this, 0);
        }
        View toolbar = findViewById(R.id.toolbar);
        RelativeLayout.LayoutParams lf_toolbar = (RelativeLayout.LayoutParams) toolbar.getLayoutParams();
        if(lf_toolbar != null)
        {
        	lf_toolbar.bottomMargin = ScreenInfoUtil.dip2px(this, 50);
        }
        findViewById(R.id.ad_banner).setVisibility(View.INVISIBLE);
	}
	protected void loadAdmobNormalAd()
	{
		// The banner is added only when web views are expected to open on this device. Any
		// exception during setup is ignored, and the listener only logs events.
		if(!SysInfoUtil.isWebViewMayNotOpen(this))
		{
			try {
				ViewGroup layout = (ViewGroup) findViewById(R.id.ad_banner);
				layout.setVisibility(View.VISIBLE);
				BDBannerAd bannerAdView = new BDBannerAd(this, "YOUR_BD_API_KEY", "YOUR_BD_SECRET_KEY");
				bannerAdView.setAdSize(0);  
				bannerAdView.setAdListener( new BannerAdListener() {

			            @Override  
			            public void onAdvertisementViewDidShow() {  
			                // 广告已展示回调
			            	Log.e("MainAcitivty", "on show");
			            }  

			            @Override  
			            public void onAdvertisementViewWillStartNewIntent() {  
			                // 触发广告离开应用事件回调
			            	Log.e("MainAcitivty", "leave app");
			            }  

			            @Override  
			            public void onAdvertisementViewDidClick() {  
			                // 广告被点击回调
			            	Log.e("MainAcitivty", "on click");
			            }  

			            /**
			             * 广告请求成功回调
			             */
			            @Override
			            public void onAdvertisementDataDidLoadSuccess() {
			                // 广告请求成功
			            	Log.e("MainAcitivty", "load success");
			            }

			            /**
			             * 广告请求失败回调
			             */
			            @Override
			            public void onAdvertisementDataDidLoadFailure() {
			                // 广告请求失败
			            	Log.e("MainAcitivty", "load failure");
			            }  
				});
				layout.addView(bannerAdView);
			} catch (Exception e) {
			}
		}
	}
	

	

	protected  void onBottomBgClick() {
		resetBarViewStats();
	}

	/**
	 * Closes every open tool panel and returns the screen to its idle state. Panels with a dispose
	 * method are disposed before removal. The sticker panel lives in rootLayout rather than the
	 * toolbar, and the sliders live in seekbarlayout, which removeAllViews empties at the end.
	 */
	private void resetBarViewStats() {
		showAD();
		txtmessage.setVisibility(View.INVISIBLE);
		
        if(size_eidt_bar != null)
        {
        	toolbar.removeView(size_eidt_bar);
        	size_eidt_bar = null;
        }
        if(common_bar != null)
        {
        	toolbar.removeView(common_bar);
        	common_bar = null;
        }
        if(effect_bar != null)
        {
        	effect_bar.dispose();
        	toolbar.removeView(effect_bar);
        	effect_bar = null;
        }
        if(mFrameBar != null)
        {
        	mFrameBar.dispose();
        	toolbar.removeView(mFrameBar);
        	mFrameBar = null;
        }

        if(mViewSizeBg != null)
        {
        	mViewSizeBg.dispose();
        	toolbar.removeView(mViewSizeBg);
        	mViewSizeBg = null;
        }
        
        if(blurSeekBar != null)
        {
        	blurSeekBar.destroyDrawingCache();
        	toolbar.removeView(blurSeekBar);
        	blurSeekBar = null;
        }
        if(mosaicSeekBar != null)
        {
        	mosaicSeekBar.destroyDrawingCache();
        	toolbar.removeView(mosaicSeekBar);
        	mosaicSeekBar = null;
        }
        if(mViewStickerBar != null)
        {
        	rootLayout.removeView(mViewStickerBar);
        	
        	mViewStickerBar.dispose();
        	mViewStickerBar = null;
        }
        if(gradientBar != null)
        {
        	gradientBar.dispose();
        	toolbar.removeView(gradientBar);
        	gradientBar = null;
        }
		seekbarlayout.removeAllViews();
        isBottomOperationViewShow = false;
        // Clears the back-key delegate and the pending new-background choice, so the next panel
        // starts clean.
        mViewOnKeyDownAction = null;
        isSelectNewBg = false;
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results that are cancelled or failed leave the current state untouched.
		if(resultCode == RESULT_OK){
			// Any successful result switches the eyedropper off before it is handled.
			sizeView.setStrawable(false);
			switch (requestCode) {
			// A picked main photo goes to onImagePickReturn. That method clears isCropedImage, so
			// the next onResume decodes the new URI.
			case 1:
				onImagePickReturn(data);
				break;
			// Result of the background image picker opened from blur mode.
			case BG_PICK_IMAGE:
				{
		        Uri uri = data.getData();
		        // With no data URI, a camera URI is tried next. If that also fails, the thumbnail
		        // in the "data" extra becomes the blur source directly, and the old background is
		        // recycled only when it is not the photo itself.
		        if(uri==null&&data.getExtras() != null){
		        	uri = CameraTakenUri.uriFromCamera(data);
		        	if(uri == null)
		        	{
		        		Bundle bundle = data.getExtras();
		        		if(bgBitmap != oriBitmap && bgBitmap != null && !bgBitmap.isRecycled())
		        		{
		        			bgBitmap.recycle();
		        			bgBitmap = null;
		        		}
		        		bgBitmap = (Bitmap) (bundle.get("data"));
		        		setBlurSeekBar();
		        		return ;
		        	}
		        }

		        if (uri != null) {
		        	// A previous background that is a separate bitmap, or any background when no
		        	// photo is loaded, is recycled before it is replaced.
		        	if (bgBitmap != null && !bgBitmap.isRecycled()) {
		        		if ((oriBitmap != null) && (bgBitmap != oriBitmap)) {
		        			bgBitmap.recycle();
		        			bgBitmap = null;
		        		}
		        		if (oriBitmap == null) {
		        			bgBitmap.recycle();
		        			bgBitmap = null;
		        		}
		        	}
		          // The new background is cropped to a 400 pixel square, and the blur slider and
		          // preview are rebuilt from it.
		          bgBitmap = BitmapCrop.CropSquareImage(this,uri,400);
		          setBlurSeekBar();
		        } else {
		        	Toast.makeText(SizeActivity.this, "The image does not exist!", Toast.LENGTH_LONG).show();
		        }
		        break;
		        }
			// The crop screen leaves its result in the swap slot. The photo is replaced only when
			// a different bitmap came back.
			case CROP_REQUEST_CODE:
			{
				Bitmap croped = InstaSquareApplication.getSwapBitmap();
				if(croped != null && croped != oriBitmap)
				{
					oriBitmap.isRecycled();
					oriBitmap = croped;
					sizeView.setPictureImageBitmap(oriBitmap);
				}
				break;
			}
			// The mirror screen also returns through the swap slot. The new photo closes all
			// panels and replaces the image with its effects.
			case MIRROR_PICK_IMAGE:
			{
				Bitmap mirrored = InstaSquareApplication.getSwapBitmap();
				if(mirrored != null  && mirrored != oriBitmap)
				{
					oriBitmap.isRecycled();
					oriBitmap = mirrored;
					resetBarViewStats();
					sizeView.setPictureImageBitmapWithEffect(oriBitmap);
					// The old background is freed here, so setBlurBackground falls back to the new
					// mirrored photo.
					if (bgBitmap!=null && !bgBitmap.isRecycled()) {
						bgBitmap.recycle();
						bgBitmap = null;
					}
					
					// Rebuilds the background the user had. Blur with progress 20 becomes ratio
					// 0.2; mosaic reuses the last block size with feathering and the mirror
					// variant.
					if (bgState == 1 ) {
						float ratio = mBlurProgress  / (float)100;
						setBlurBackground(ratio);
					}
					if (bgState == 2) {
						
						setMosaicBackground(mMosaicProgress, oriBitmap,isFeather,true);
					}
					// Reapplies a shadow that was on, first clearing the view's shadowed state,
					// with the same strength 15 used by shadow mode.
					if(isUseShadow){
						sizeView.setShadowed(false);
						sizeView.setShadow(15);
					}
					
				}
				break;
			}
			}
		}
		// Result code 256 is checked independently of RESULT_OK and marks that the sticker panel
		// should be rebuilt on the next onResume.
		if (resultCode == 256) {
			updateStickerBarFlag = true;
		}
		
	}
	private boolean updateStickerBarFlag;

	/**
	 * Turns a pick result into imageUri. A null intent, or a result with neither URI nor
	 * thumbnail, only shows a toast.
	 */
	private void onImagePickReturn(Intent data) {
		if (data == null) {
			Toast.makeText(this, "Fail to get Data,Very Sorry", Toast.LENGTH_LONG).show();
			return;
		}
		Uri uri = data.getData();
		this.imageUri = uri;
		if(uri ==null&&data.getExtras()!=null){
			Bitmap bitmap = (Bitmap) data.getExtras().get("data");
			if(bitmap==null){
			Toast.makeText(this, "Fail to get Data,Very Sorry", Toast.LENGTH_LONG).show();
			return;
			}else{
				// When only a thumbnail came back, imageUri points at the fileName file instead
				// and the thumbnail is recycled.
				File file = new File(fileName) ;
				uri = Uri.fromFile(file);
				this.imageUri = uri ;
				if(bitmap!=null&&!bitmap.isRecycled()){
					bitmap.recycle();
				}
			} 
		}
		// Makes onResume decode the new imageUri.
		isCropedImage = false;
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key first switches the eyedropper off and lets the delegate panel consume the
		// key. Otherwise an open panel is closed and the bottom bar selection is cleared; with no
		// panel open, the screen finishes.
		if(keyCode == KeyEvent.KEYCODE_BACK){		
			sizeView.setStrawable(false);
			if(mViewOnKeyDownAction == null || mViewOnKeyDownAction.onMyKeyDown(keyCode, event) == false )
			{
				if(isBottomOperationViewShow == true)
				{
					resetBarViewStats();
					if(mBottomBar != null)
					{
						mBottomBar.bottomBarState = BottomBarState.NONE;
						mBottomBar.resetAllStateNone();
					}
				}
				else
				{
					finish();
				}
				
			}		
		}
		// Returns false on every path, so the key is never reported as handled here.
		return false;
	}
	
	@Override
	public void onBottomItemClick(int itemId) {
		// Maps bottom-bar item ids to tools. Every id except 8, the eyedropper toggle, switches
		// the eyedropper off first.
		switch (itemId) {
		case 2:
			sizeView.setStrawable(false);
			onBottomEditClick();
			break;
		case 4:
			sizeView.setStrawable(false);
			onBottomEffectClick();
			break;
		case 19:
			sizeView.setStrawable(false);
			onBottomCommonClick();
			break;
		case 5:
			sizeView.setStrawable(false);
			onBottomBgClick();
			break;
		case 21:
			sizeView.setStrawable(false);
			onBottomMirrorClick();
			break;
		case 7:
			sizeView.setStrawable(false);
			onBottomColorPickerClick();
			break;
		case 8:
			onBottomColorStrawClick();
			break;
		case 17:
			sizeView.setStrawable(false);
			onFrameChangeClick();
			break;
		case 20:
			sizeView.setStrawable(false);
			onBottomStickerClick();
			break;
		case 18:
			sizeView.setStrawable(false);
			onBottomLabelClick();
			break;
		default:
			break;
		}
		// Runs for every id, including unknown ones, so the next back press closes panels rather
		// than finishing.
		isBottomOperationViewShow = true;
	}
	private void onBottomColorPickerClick() {
		// A second press closes the background panel; otherwise it opens with this activity
		// handling its choices.
		if(mViewSizeBg != null)
		{
			resetBarViewStats();
		}
		else
		{
		resetBarViewStats();
		mViewSizeBg = new SquareBgBarNewView(this);
		mViewOnKeyDownAction = mViewSizeBg;

		mViewSizeBg.setOnNewBgItemClickListener(new OnNewBgItemClickListener() {
			
			@Override
			public void onBgChanged(WBRes res, int position) {
				if(res!=null)
				{
					if(res instanceof WBImageRes)
					{
						// An image resource is copied into a new BgRes that keeps its location and
						// fit types, then loaded asynchronously. The hue is reset to 0 for the new
						// image.
						sizeView.setHueValue(0);
						useBackString = "ImageBg_" + String.valueOf(res.getName());
						final WBImageRes imgRes = (WBImageRes)res;
						final WBImageRes wbImageRes = new BgRes();
						wbImageRes.setContext(SizeActivity.this);
						wbImageRes.setImageFileName(imgRes.getImageFileName());
						if(imgRes.getImageType() == LocationType.ASSERT)
						{
							wbImageRes.setImageType(LocationType.ASSERT);
						}
						else if(imgRes.getImageType() == LocationType.CACHE)
						{
							wbImageRes.setImageType(LocationType.CACHE);
						}
						
						if(imgRes.getFitType() == FitType.TITLE)
						{
							wbImageRes.setScaleType(FitType.TITLE);
						}
						else if(imgRes.getFitType() == FitType.SCALE)
						{
							wbImageRes.setScaleType(FitType.SCALE);
						}
						wbImageRes.getImageBitmap(SizeActivity.this,new OnResImageLoadListener() {
							
							@Override
							public void onImageLoadFinish(Bitmap bitmap) {
								if(bitmap != null && !bitmap.isRecycled())
								{
									BitmapDrawable drawable =  new BitmapDrawable(getResources(), bitmap);
									// TITLE fit makes the image repeat in both directions instead
									// of stretching.
									if(wbImageRes.getFitType() == FitType.TITLE)
									{
										drawable.setTileModeXY(TileMode.REPEAT, TileMode.REPEAT);
									}
									drawable.setDither(true);
									bgState = 0;
									sizeView.setSquareBackground(drawable);
								}
							}
							
							@Override
							public void onImageLoadFaile() {
							}
						});

						
						
					}
					else if(res instanceof WBColorRes)
					{
						// A color resource sets both the drawable and the view's backgroundColor
						// field.
						int color = ((WBColorRes)res).getColorValue();
						useBackString = "Color" + String.valueOf(color);
						ColorDrawable colorDrawable = new ColorDrawable(color);
						sizeView.backgroundColor = color;
						bgState = 0;
						sizeView.setSquareBackground(colorDrawable);
						
					}
				}
			}

			@Override
			public void onBgImageSeekbarChanged(float value) {
				// The panel's slider changes the hue and asks the view to reprocess the
				// background.
				sizeView.setHueValue(value);
				bgState = 0;
				sizeView.handleImage();
			}
		});
	
		LayoutParams lf = (LayoutParams) mViewSizeBg.getLayoutParams();
		if(lf == null)
		{
			lf = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		}
		lf.gravity = Gravity.BOTTOM;
		// The panel is added and animated only if it is not already a child of the toolbar. It
		// slides up 90 dp.
		int idx = toolbar.indexOfChild(mViewSizeBg);
		if(idx < 0)
		{
			toolbar.addView(mViewSizeBg, lf);
			startAnimation(mViewSizeBg, ScreenInfoUtil.dip2px(this, 90));
		}
		}
	}
	
	/**
	 * Slides the view up from height pixels below its final place to rest, over animationDuration.
	 */
	protected void startAnimation(View view,int height)
	{
		//实例化一个移动的动画
		TranslateAnimation myAnimation_Translate = 
		new TranslateAnimation(0, 0, height, 0); 
		//设置动画时间
		myAnimation_Translate.setDuration(animationDuration);
		//开始动画
		view.startAnimation(myAnimation_Translate); 
	}
	
	/**
	 * Flips the eyedropper. Picked colors arrive in onColorChanged through the listener that
	 * initView set on sizeView.
	 */
	private void onBottomColorStrawClick() {
		strawing = !sizeView.isStrawable();
		sizeView.setStrawable(strawing);
		sizeView.invalidate();
	}
	
	/**
	 * Closes panels, hides the ad and opens the label editor. The bottom bar selection is cleared
	 * because no panel stays open.
	 */
	private void onBottomLabelClick() {
		resetBarViewStats();
		hideAD();
		editLabelUtil.addLabelList();
		if(mBottomBar!= null)
		{
			mBottomBar.resetAllStateNone();
		}
	}
	/**
	 * Toggles the sticker panel: it opens when absent and closes, clearing the bottom bar
	 * selection, when shown.
	 */
	private void onBottomStickerClick() {
		if(mViewStickerBar == null)
		{
			onStickerItemClicked();
		}
		else
		{
			resetBarViewStats();
			if(mBottomBar!= null)
			{
				mBottomBar.resetAllStateNone();
			}
		}
	}
	/**
	 * Hands the photo to MirrorActivity through the swap slot and the "uri" extra. The result
	 * arrives under MIRROR_PICK_IMAGE.
	 */
	private void onBottomMirrorClick() {
		resetBarViewStats();
		Intent intent = new Intent(this,MirrorActivity.class);
		intent.putExtra("uri", imageUri);
		InstaSquareApplication.setSwapBitmap(oriBitmap);
		startActivityForResult(intent, MIRROR_PICK_IMAGE);
	}
	
	private void onBottomEditClick() {
		// A second press closes the edit panel; otherwise a fresh panel slides up 70 dp.
		if(size_eidt_bar != null)
		{
			resetBarViewStats();
			size_eidt_bar = null;
		}
		else
		{
		resetBarViewStats();
		if(size_eidt_bar == null)
		{
			size_eidt_bar = new SizeEditBarView(this);
			size_eidt_bar.setOnSizeEditBarViewListener(this);
		}
		LayoutParams lf = (LayoutParams) size_eidt_bar.getLayoutParams();
		if(lf == null)
		{
			lf = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		}
		lf.gravity = Gravity.BOTTOM;
		int idx = toolbar.indexOfChild(size_eidt_bar);
		if(idx < 0)
		{
			toolbar.addView(size_eidt_bar, lf);
			startAnimation(size_eidt_bar, ScreenInfoUtil.dip2px(this, 70));
		}
		
		}
	}
	
	private void onBottomCommonClick() {
		// The gradient panel is reached from the common panel, so either being open counts as the
		// common tool being active and closes both.
		if(common_bar != null || gradientBar != null)
		{
			resetBarViewStats();
			common_bar = null;
			gradientBar = null;
		}
		else
		{
		resetBarViewStats();
		if(common_bar == null)
		{
			common_bar = new CommonBarView(this);
			common_bar.setOnCommonClickedListener(this);
		}
		isBottomOperationViewShow = true;
		LayoutParams lf = (LayoutParams) common_bar.getLayoutParams();
		if(lf == null)
		{
			lf = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		}
		lf.gravity = Gravity.BOTTOM;
		int idx = toolbar.indexOfChild(common_bar);
		if(idx < 0)
		{
			toolbar.addView(common_bar, lf);
			startAnimation(common_bar,ScreenInfoUtil.dip2px(this, 70));
		}
		// Resets the blur source to the photo and shows it as the panel thumbnail. The add-image
		// button stays hidden until the blur slider appears.
		bgBitmap = oriBitmap;
		common_bar.setBlurImage(bgBitmap);
		common_bar.setImgAddVisible(false);
		}
	}
	
	private void onFrameChangeClick() {
		// Same toggle pattern as the edit panel, for frames.
		if(mFrameBar != null)
		{
			resetBarViewStats();
			mFrameBar = null;
		}
		else
		{
		resetBarViewStats();
		if(mFrameBar == null)
		{
			mFrameBar = new SquareFrameBarView(this);
			mFrameBar.setOnSquareFrameChangedListener(this);
		}
		LayoutParams lf = (LayoutParams) mFrameBar.getLayoutParams();
		if(lf == null)
		{
			lf = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		}
		lf.gravity = Gravity.BOTTOM;
		int idx = toolbar.indexOfChild(mFrameBar);
		if(idx < 0)
		{
			toolbar.addView(mFrameBar, lf);
			startAnimation(mFrameBar, ScreenInfoUtil.dip2px(this, 70));
		}
		}
	}
	
	private void onBottomEffectClick() {
		// Same toggle pattern for the combined filter and vignette panel, which reports to both
		// listener interfaces.
		if(effect_bar != null)
		{
			effect_bar.dispose();
			resetBarViewStats();
			effect_bar = null;
		}
		else
		{
		resetBarViewStats();
		if(effect_bar == null)
		{
			effect_bar = new EffectBarView(this);
			effect_bar.setOnFilterBarViewListener(this);
			effect_bar.setOnShotBarViewListener(this);
		}
		LayoutParams lf = (LayoutParams) effect_bar.getLayoutParams();
		if(lf == null)
		{
			lf = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		}
		lf.gravity = Gravity.BOTTOM;
		int idx = toolbar.indexOfChild(effect_bar);
		if(idx < 0)
		{
			toolbar.addView(effect_bar, lf);
			startAnimation(effect_bar, ScreenInfoUtil.dip2px(this, 70));
		}
		}
	}
	
	/**
	 * Always rebuilds the sticker panel. It is 200 dp tall and anchored to the bottom of the root
	 * layout, so it sits over the toolbar area.
	 */
	public void onStickerItemClicked() {
		resetBarViewStats();
		hideAD();
		isBottomOperationViewShow = true;
			mViewStickerBar = new ViewStickerBar(this, null);
		RelativeLayout.LayoutParams lf = (RelativeLayout.LayoutParams) mViewStickerBar.getLayoutParams();
		int height = ScreenInfoUtil.dip2px(this, 200);
		if(lf == null)
		{
			lf = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height);
		}
		lf.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		
		mViewStickerBar.setLayoutParams(lf);
		rootLayout.addView(mViewStickerBar);
		mViewStickerBar.setStickerOnClickListener(new OnStickerChangedListener() {
			
			@Override
			public void resourceChanged(WBRes res, String type) {
				WBImageRes imgRes = (WBImageRes)res;
				imgRes.getImageBitmap(SizeActivity.this, new OnResImageLoadListener() {
					
					@Override
					public void onImageLoadFinish(Bitmap bitmap) {
						// A loaded sticker is added only while fewer than 8 are on the canvas; at
						// 8 the limit toast is shown instead.
						if (stickerView.getStickerCount() >= 8) {
							String toastText = getResources().getString(R.string.max_sticker_toast);
							Toast.makeText(SizeActivity.this, toastText , Toast.LENGTH_LONG).show();
						} else {
							stickerView.addSticker(bitmap);
						}
					}
					
					@Override
					public void onImageLoadFaile() {
						Toast.makeText(SizeActivity.this, "Resource Load faile !", Toast.LENGTH_LONG).show();
					}
				});
			}
			@Override
			public void moreOnClick() {
				// Opens the online sticker store with request 256. Its return sets
				// updateStickerBarFlag so onResume rebuilds this panel.
				Intent tntent =new Intent(SizeActivity.this, OnlineStickerStoreActivity.class);
				tntent.putExtra("appName", "instasquare");
				tntent.putExtra("functionName", "sticker_instasquare");
				startActivityForResult(tntent, 256);
				
			}
			
			@Override
			public void backOnClick() {
				resetBarViewStats();
				if(mBottomBar!= null)
				{
					mBottomBar.resetAllStateNone();
				}
				
			}
		});
		startAnimation(mViewStickerBar,ScreenInfoUtil.dip2px(this, 200));
		
	}
	

	/**
	 * Receives colors from the eyedropper on sizeView and applies them as a flat background.
	 */
	@Override
	public void onColorChanged(int color) {
		ColorDrawable colorDrawable = new ColorDrawable(color);
		sizeView.setSquareBackground(colorDrawable);
		bgState = 0;

	}
	
	/**
	 * Any top-bar press switches the eyedropper off. Only id 3, share, does anything further.
	 */
	@Override
	public void onTopItemClick(int itemId) {
		sizeView.setStrawable(false);
		switch (itemId) {
		case 3:
			onTopShareClick();
			break;
		default:
			break;
		}
	}


	private void onTopShareClick() {
		
		try {
			if (useFrameString!= null && useFrameString != "") {
				HashMap<String, String> FrameName = new HashMap<String, String>();
				FrameName.put("FrameUse", useFrameString);
			}
			if (useFilterString!= null && useFilterString != "") {
				HashMap<String, String> FliterName = new HashMap<String, String>();
				FliterName.put("FilterUse", useFilterString);
			}
			if (useBackString!= null && useBackString != "") {
				HashMap<String, String> BackName = new HashMap<String, String>();
				BackName.put("BackUse", useBackString);
			}
			if (useShotString!= null && useShotString != "") {
				HashMap<String, String> ShotName = new HashMap<String, String>();
				ShotName.put("ShotUse", useShotString);
			}
		} catch (Exception e) {
		}
		// Renders at the high-quality size. On each out-of-memory error it retries at 90% of the
		// previous size with integer math, so 1000 becomes 900, then 810. A third failure
		// dismisses the dialog and returns without sharing.
		int squaresize = SysConfig.getImageQuality("high");
		
		// The previous share render is recycled before a new one is made.
		if (shareBitmap!=null) {
			if (!shareBitmap.isRecycled()) {
				shareBitmap.recycle();
			}
			shareBitmap = null;
		}
		try {
			shareBitmap = sizeView.getSizeBitmap(squaresize);
			Canvas fontCanvas = new Canvas(shareBitmap);
			// Filters and anti-aliases the scaled label layer as it is drawn.
			fontCanvas.setDrawFilter(new PaintFlagsDrawFilter(
					0, Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG));
			Bitmap fontBitmap = editLabelUtil.getResultBitmap();
			if(fontBitmap != null ){
				// The label bitmap is stretched over the whole output whatever its own size, then
				// recycled.
				fontCanvas.drawBitmap(
						fontBitmap,
						new Rect(0, 0, fontBitmap.getWidth(), fontBitmap.getHeight()),
						new RectF(0, 0, shareBitmap.getWidth(), shareBitmap.getHeight()),
						null);
				if (!fontBitmap.isRecycled()) {
					fontBitmap.recycle();
				}
			}
		} catch (OutOfMemoryError e) {
			System.gc();
			squaresize = squaresize*9/10;
			try {
				shareBitmap = sizeView.getSizeBitmap(squaresize);
				Canvas fontCanvas = new Canvas(shareBitmap);
				fontCanvas.setDrawFilter(new PaintFlagsDrawFilter(
						0, Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG));
				Bitmap fontBitmap = editLabelUtil.getResultBitmap();
				if(fontBitmap != null ){
					fontCanvas.drawBitmap(
							fontBitmap,
							new Rect(0, 0, fontBitmap.getWidth(), fontBitmap.getHeight()),
							new RectF(0, 0, shareBitmap.getWidth(), shareBitmap.getHeight()),
							null);
					if (!fontBitmap.isRecycled()) {
						fontBitmap.recycle();
					}
				}
			} catch (OutOfMemoryError e2) {
				System.gc();
				squaresize = squaresize*9/10;
				try {
					shareBitmap = sizeView.getSizeBitmap(squaresize);
					Canvas fontCanvas = new Canvas(shareBitmap);
					fontCanvas.setDrawFilter(new PaintFlagsDrawFilter(
							0, Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG));
					Bitmap fontBitmap = editLabelUtil.getResultBitmap();
					if(fontBitmap != null ){
						fontCanvas.drawBitmap(
								fontBitmap,
								new Rect(0, 0, fontBitmap.getWidth(), fontBitmap.getHeight()),
								new RectF(0, 0, shareBitmap.getWidth(), shareBitmap.getHeight()),
								null);
						if (!fontBitmap.isRecycled()) {
							fontBitmap.recycle();
						}
					}
				} catch (OutOfMemoryError e3) {
					
					dismissProcessDialog();
					return;
				}
				
			}
				
		}
		
		// The swap slot is cleared and then filled with the render. The render is also written to
		// the JPEG cache as "square_share_img" before ShareActivity starts.
		InstaSquareApplication.setSwapBitmap(null);
		InstaSquareApplication.setSwapBitmap(shareBitmap);
		BitmapIoCache.putJPG("square_share_img", shareBitmap);
		Intent intent = new Intent(SizeActivity.this ,ShareActivity.class);
		startActivity(intent);
	}
	


	@Override
	public void onSizeEditItemClick(int itemId){
		try {
			String str = "Edit_" + String.valueOf(itemId);
			HashMap<String, String> EditName = new HashMap<String, String>();
			EditName.put(str, str);
		} catch (Exception e) {
		}
		
		// Zoom in multiplies by 1.1 while the scale is at least 1. Below 0.95 it undoes one 0.9
		// step instead, so 0.81 goes to 0.9 and then to 1.0. Between 0.95 and 1 nothing happens.
		switch (itemId) {
		case 1:
			if(currentScale>=1){
				sizeView.Zoom((float)1.1);
				currentScale *= 1.1f;
			}
			else if(currentScale<0.95){
				sizeView.Zoom((float)1/(float)0.9);
				currentScale = currentScale * 1.0f / 0.9f;
			}
			break;
		// Zoom out mirrors this. At or below 1 it multiplies by 0.9; above 1.05 it divides by 1.1,
		// so 1.21 goes to 1.1 and then to 1.0. Between 1 and 1.05 nothing happens.
		case 2:
			if(currentScale<=1){
				sizeView.Zoom((float)0.9);
				currentScale *= 0.9f;
			}
			else if(currentScale>1.05){
				sizeView.Zoom((float)1/(float)1.1);
				currentScale = currentScale * 1.0f / 1.1f;
			}
			break;
		// Items 3 and 4 rotate by plus and minus 90, 5 and 6 set the reversal to 180 or 0, and 7
		// restores the original layout.
		case 3:
			sizeView.setSizeRotation(90);
			break;
		case 4:
			sizeView.setSizeRotation(-90);
			break;
		case 5:
			sizeView.setSizeReversal(180);
			break;
		case 6:
			sizeView.setSizeReversal(0);
			break;
		case 7:
			sizeView.setOrignial();
			break;
		case 8:
				// Hands the photo to CropActivity through the swap slot. The cropped bitmap
				// returns under CROP_REQUEST_CODE.
				Intent intent = new Intent(SizeActivity.this ,CropActivity.class);
				intent.putExtra("type", "swap");
				InstaSquareApplication.setSwapBitmap(oriBitmap);
				startActivityForResult(intent, CROP_REQUEST_CODE);
				
			break;
		default:
			break;
		}
		
	}
	

	@Override
	public void onSizeEditBarDisappear() {
		resetBarViewStats();
	}
	
	@Override
	public void FrameChanged(WBRes borderRes) {
		// The progress dialog stays up until the view reports the border is applied; the frame
		// name is recorded for the share step.
		showProcessDialog();
		useFrameString = "Frame_"+String.valueOf(borderRes.getName());
		sizeView.setBorder(borderRes,new OnFilterFinishedListener() {
			@Override
			public void postFinished() {
				dismissProcessDialog();
			}
		});
	}

	@Override
	public void onShotBarDisappear() {
		resetBarViewStats();
	}

	@Override
	public void resourceShotChanged(WBRes res, String type, int count, int pos) {
		// Same dialog pattern for a vignette resource.
		showProcessDialog();
		useShotString = "Shot_"+String.valueOf(res.getName());
		sizeView.setVignette(res,new OnFilterFinishedListener() {
			
			@Override
			public void postFinished() {
				dismissProcessDialog();
			}
		});
	}
	
	@Override
	public void onFilterBarDisappear() {
		resetBarViewStats();
		
	}
	@Override
	public void resourceFilterChanged(WBRes res, String type, int count, int pos) {
		// Same dialog pattern for a filter resource.
		showProcessDialog();
		useFilterString = "Filter_"+String.valueOf(res.getName());
		sizeView.setFilter(res,new OnFilterFinishedListener() {
			
			@Override
			public void postFinished() {
				dismissProcessDialog();
			}
		});
	}


	@Override
	public void CommonClicked(int mode) {
		
		// A blur slider already showing means this press may ask for a new background image.
		// Either open slider is removed before the mode is handled.
		if(blurSeekBar != null)
		{
			isSelectNewBg = true;
			blurSeekBar.destroyDrawingCache();
			seekbarlayout.removeView(blurSeekBar);
			if(common_bar != null)
			{
				common_bar.setImgAddVisible(false);
			}
			blurSeekBar = null;
		}
		else{
			isSelectNewBg = false;
		}
		if(mosaicSeekBar != null)
		{
			mosaicSeekBar.destroyDrawingCache();
			seekbarlayout.removeView(mosaicSeekBar);
			if(common_bar != null)
			{
				common_bar.setImgAddVisible(false);
			}
			mosaicSeekBar = null;
		}
		useBackString = "Common_"+String.valueOf(mode);
		// Mode 0 resets the background. Modes 1 to 6 form a separate chain: eyedropper, blur,
		// gradient panel, shadow toggle, fit or fill toggle, and mosaic.
		if(mode == 0)
		{
			resetPic();
		}
		if(mode == 1)
		{
			//取色功能
			onBottomColorStrawClick();
		}
		else if(mode == 2)
		{
			sizeView.setStrawable(false);
			// When the blur slider was already open and a background exists, a second blur press
			// opens the gallery picker. Otherwise the slider is shown.
			if (bgBitmap != null &&isSelectNewBg) {
				Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				intent.setType("image/*");
				startActivityForResult(intent, BG_PICK_IMAGE);
			} else {
				setBlurSeekBar();
			}
		}
		else if (mode == 3){
			//背景编辑功能
			sizeView.setStrawable(false);
			// The gradient panel replaces the common panel while the bottom bar is kept in its
			// COMMON state. A second press closes it.
			if(gradientBar != null)
	        {
	        	resetBarViewStats();
	        	gradientBar = null;
	        }
	        else
	        {
	        	resetBarViewStats();
	            if(gradientBar == null)
	            {
	            	gradientBar = new GradientBarView(this, null);
	            	gradientBar.setOnGradientBgChangedListener(this);
	            }
	            isBottomOperationViewShow = true;
	            mBottomBar.bottomBarState = BottomBarState.COMMON;
	            mBottomBar.TouchClicked(mBottomBar.bottomBarState);
	            LayoutParams lf = (LayoutParams) gradientBar.getLayoutParams();
	    		if(lf == null)
	    		{
	    			lf = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
	    		}
	    		lf.gravity = Gravity.BOTTOM;
	    		int idx = toolbar.indexOfChild(gradientBar);
	    		if(idx < 0)
	    		{
	    			toolbar.addView(gradientBar, lf);
	    		}
	        }
		}
		
		else if(mode == 4){
			//阴影
			sizeView.setStrawable(false);
			isFeather = false;
			
			// Shadow mode toggles between strength 15 and 0 and updates the panel icon to match.
			if(!isUseShadow){
				sizeView.setShadow(15);
				isUseShadow = true;
			}else{
				sizeView.setShadow(0);
				isUseShadow = false;
			}
			if(common_bar != null)
			{
				common_bar.changeIsShadow(isUseShadow);
			}
		}
		else if(mode == 5)
		{
			sizeView.setStrawable(false);
			// Switches the display type and shows the resulting mode on the panel.
			sizeView.changeDisplayType();
			if(sizeView.getDisplayType() == DisplayType.FIT_TO_SCREEN )
			{
				if(common_bar != null)
				{
					common_bar.changeDisplayType(DisplayType.FIT_TO_SCREEN);
				}
			}
			else
			{
				if(common_bar != null)
				{
					common_bar.changeDisplayType(DisplayType.FILL_TO_SCREEN);
				}
			}
		}
		else if(mode == 6){
			// Starts a mosaic with block size 2 and feathering, then shows the slider, which
			// rebuilds the mosaic at the stored progress. mMosaicSize still comes from the
			// previous run, because the mosaic finishes asynchronously. The shadow is switched
			// off.
			setMosaicBackground(2, oriBitmap, true,false);
			sizeView.setStrawable(false);
			setMosaicSeekBar();
			sizeView.setMosaicIntensity(mMosaicSize);
			sizeView.setShadow(0);
			isUseShadow = false;
			if(common_bar != null)
			{
				common_bar.changeIsShadow(isUseShadow);
			}
		}
	}
	
	/**
	 * Builds a mosaic background from a center square of the photo on a worker task and installs
	 * it when done.
	 */
	public void setMosaicBackground(int size,final Bitmap oriBitmap,final boolean feather,final boolean isMirrorBack)
	{
		isFeather = feather;
		if(size < 2)
		{
			size = 2;
		}
		int bWidth = 400;
		
		// Rounds the working width up past a multiple of the block size. With size 3, 400 + 3 - 1
		// gives 402, which is 134 blocks; with size 2, 400 + 2 - 0 also gives 402.
		bWidth = bWidth + size - bWidth % size ;
		Bitmap blurBitmap = BitmapCrop.cropCenterScaleBitmap(oriBitmap,bWidth,bWidth);
		
		// When the 400 pixel crop fails, a 200 pixel crop is tried. If that also fails, the method
		// returns with no background change.
		if(blurBitmap == null || blurBitmap.isRecycled())
		{
			bWidth = 200;
			try
			{
				bWidth = bWidth + bWidth % size ;
				blurBitmap = BitmapCrop.cropCenterScaleBitmap(oriBitmap,200,200);

				if(blurBitmap == null || blurBitmap.isRecycled())
				{
					Log.i("SquareMaker", "blurBitmap is null or isRecycled");
					return;
				}
			}
			catch (Exception e) {
			}
		}
		AsyncMosaicProcess.executeAsyncMosaic(blurBitmap, size, new OnMosaicProcessFinishListener() {
			
			@Override
			public void mosaicProcessFinish(Bitmap dst) {
				if(dst != null && !dst.isRecycled())
				{
					BitmapDrawable drawable = new BitmapDrawable(getResources(),dst);
					drawable.setDither(true);
					
					
					// The intensity is the longer side of the photo divided by 9, so a 1800 by
					// 1200 photo gives 200. It is applied only when feathering is on, using the
					// mirror variant when asked.
					int size = 0;
					if(oriBitmap.getWidth()>oriBitmap.getHeight()){
						size = oriBitmap.getWidth()/9;
					}else{
						size = oriBitmap.getHeight()/9;
					}
					mMosaicSize = size;
					sizeView.setSquareBackground(drawable);
					if(isFeather){
						if(!isMirrorBack){
							sizeView.setMosaicIntensity(size);
						}else{
							sizeView.setMosaicIntensity(size, true);
						}
					}
				}
			}
			
			@Override
			public void mosaicProcessException(String errStr) {
				
			}
		}, true);
	}
	
	/**
	 * Shows a blurred 400 pixel, or fallback 200 pixel, center crop of the background source as
	 * the square background. The source falls back to the photo when no live background exists.
	 */
	private void setBlurBackground(float ratio) {
		sizeView.setStrawable(false);
		
		if (bgBitmap == null || bgBitmap.isRecycled()) {
			bgBitmap = oriBitmap;
		}
  		Bitmap blurBitmap = BitmapCrop.cropCenterScaleBitmap(bgBitmap,400,400);
  		if(blurBitmap == null || blurBitmap.isRecycled())
		{
  		if (bgBitmap!= null && !bgBitmap.isRecycled()) {
  			HashMap<String, String> maps = new HashMap<String, String>();
  			maps.put("Blur_Crop_bgBlurBitmap_IsNull", String.valueOf(bgBitmap.getWidth()) +"_"+ String.valueOf(bgBitmap.getHeight()));
		}
			try
			{
				blurBitmap = BitmapCrop.cropCenterScaleBitmap(bgBitmap,200,200);
				if(blurBitmap == null || blurBitmap.isRecycled())
				{
					if (bgBitmap!= null) {
						HashMap<String, String> maps = new HashMap<String, String>();
						maps.put("Blur_Crop_bgBlurBitmap_IsNull", String.valueOf(bgBitmap.getWidth()) +"_"+ String.valueOf(bgBitmap.getHeight()));
					}
					
				}
			}
			catch (Exception e) {
			}
			
		}
		Log.i("blur", "BlurStart");
		if(ratio != 0){

			if (blurBitmap != null && !blurBitmap.isRecycled()) {
				// The blur radius scales with the ratio: 0.2 gives 11 and 1.0 gives 55. A ratio of
				// 0 skips blurring and shows the plain crop.
				int i = (int) (55 * ratio);
				try {
					// If blurring throws, blurBitmap keeps the unblurred crop, which is still
					// shown below.
					blurBitmap = FastBlurFilter.blur(blurBitmap, i, true);
				} catch (Exception e) {
					HashMap<String, String> maps = new HashMap<String, String>();
					maps.put("Blur_Crop_blurBitmap_Error", e.toString());
				}
				catch (Throwable e2) {
					HashMap<String, String> maps = new HashMap<String, String>();
					maps.put("Blur_Crop_blurBitmap_Error", e2.toString());
				}
				
			}else if (bgBitmap!= null) {
				HashMap<String, String> maps = new HashMap<String, String>();
				maps.put("Blur_Crop_blurBitmap_IsNull", String.valueOf(bgBitmap.getWidth()) +"_"+ String.valueOf(bgBitmap.getHeight()));
			}
		}
		Log.i("blur", "BlurEnd");
		
		// The background changes only when some crop survived.
		if (blurBitmap != null && !blurBitmap.isRecycled()) {
			BitmapDrawable drawable = new BitmapDrawable(getResources(),blurBitmap);
			drawable.setDither(true); 
			sizeView.setSquareBackground(drawable);
		}

		
	}
	
	/**
	 * Shows the mosaic slider and applies a mosaic at the stored progress right away.
	 */
	private void setMosaicSeekBar()
	{
		if(mosaicSeekBar == null)
		{
			mosaicSeekBar = new SeekBar(this);
			mosaicSeekBar.setMax(10);
			mosaicSeekBar.setProgress(mMosaicProgress);
			mosaicSeekBar.setThumb(getResources().getDrawable(R.drawable.xml_seekthumb));
			mosaicSeekBar.setProgressDrawable(getResources().getDrawable(R.drawable.xml_seekbar));
			mosaicSeekBar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
				
				// The mosaic is rebuilt only when the thumb is released, because each rebuild
				// crops and processes a bitmap.
				@Override
				public void onStopTrackingTouch(SeekBar arg0) {
					mMosaicProgress = arg0.getProgress();
					setMosaicBackground(mMosaicProgress,oriBitmap,true,false);
					bgState = 2;
				}
				
				@Override
				public void onStartTrackingTouch(SeekBar arg0) {
				}
				
				@Override
				public void onProgressChanged(SeekBar arg0, int arg1,boolean arg2) {
				}
			});
		}
		ViewGroup.LayoutParams lf2 = mosaicSeekBar.getLayoutParams();
        if(lf2 == null)
        {
        	lf2 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        int idx2 = seekbarlayout.indexOfChild(mosaicSeekBar);
		if(idx2 < 0)
		{
			seekbarlayout.addView(mosaicSeekBar, lf2);

		}
		setMosaicBackground(mMosaicProgress,oriBitmap,true,false);
		bgState = 2;
	}
	
	/**
	 * Shows the blur slider, refreshes the panel thumbnail and applies a blur at the stored
	 * progress right away.
	 */
	private void setBlurSeekBar()
	{
		if (bgBitmap!=null && common_bar !=null) {
			common_bar.setBlurImage(bgBitmap);
		}
		if(blurSeekBar == null)
		{
			blurSeekBar = new SeekBar(this);
			blurSeekBar.setMax(100);
			blurSeekBar.setProgress(mBlurProgress);
			blurSeekBar.setThumb(getResources().getDrawable(R.drawable.xml_seekthumb));
			blurSeekBar.setProgressDrawable(getResources().getDrawable(R.drawable.xml_seekbar));
			blurSeekBar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
				
				// On release the background is rebuilt at the new ratio, for example 45 gives
				// 0.45.
				@Override
				public void onStopTrackingTouch(SeekBar arg0) {
					mBlurProgress = arg0.getProgress();
					float ratio = arg0.getProgress() / (float)100;
					setBlurBackground(ratio);
					bgState = 1;
				}
				
				@Override
				public void onStartTrackingTouch(SeekBar arg0) {
				}
				
				// While dragging, only the value 0 is applied at once, so reaching the unblurred
				// end updates immediately.
				@Override
				public void onProgressChanged(SeekBar arg0, int arg1,boolean arg2) {
					float ratio = arg0.getProgress() / (float)100;
					if(ratio == 0){
						setBlurBackground(ratio);
					}
					bgState = 1;
				}
			});
		}
		ViewGroup.LayoutParams lf2 = blurSeekBar.getLayoutParams();
        if(lf2 == null)
        {
        	lf2 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        int idx2 = seekbarlayout.indexOfChild(blurSeekBar);
		// The add-image button appears only when the slider is newly attached, which is the state
		// in which a second blur press opens the picker.
		if(idx2 < 0)
		{
			seekbarlayout.addView(blurSeekBar, lf2);
			if(common_bar != null)
			{
				common_bar.setImgAddVisible(true);
			}

		}
		setBlurBackground(mBlurProgress / (float)100);
		bgState = 1;
	}
	
	/**
	 * Returns the square to a plain white background with no shadow or mosaic, and resets the
	 * shadow icon.
	 */
	private void resetPic() {
		sizeView.setStrawable(false);
		sizeView.setShadow(0);
		sizeView.setMosaicIntensity(0);
		isUseShadow = false;
		ColorDrawable colorDrawable = new ColorDrawable(0xffffffff);
		sizeView.backgroundColor = 0xffffffff;
		sizeView.setSquareBackground(colorDrawable);
		bgState = 0;
		if(common_bar != null)
		{
			common_bar.changeIsShadow(isUseShadow);
		}
	}
		
			
	/**
	 * Exposes the current photo.
	 */
	public Bitmap getOriBitmap() {
		return oriBitmap;
	}
	
	/**
	 * The top back button finishes directly, without the panel-closing logic of onKeyDown.
	 */
	protected class BtnBackOnClickListener implements OnClickListener{
		@Override
		public void onClick(View v) {
			
			SizeActivity.this.finish();
		}
	}
	/**
	 * Taps on the square view are accepted but do nothing.
	 */
	protected class sizeOnClickListener implements OnClickListener{

		@Override
		public void onClick(View v) {
		}
		
	}
	/**
	 * Ad loading always goes through the banner setup above.
	 */
	@Override
	protected void loadAdView() {
		loadAdmobNormalAd();
	}
	/**
	 * Applies the gradient, then reprocesses with the current hue, unlike the press-item variant
	 * below.
	 */
	@Override
	public void onGradientResourceChanged(WBRes res) {
		GradientRes gRes = (GradientRes)res;
		GradientDrawable gradientDrawable = gRes.getGradientDrawable();
		sizeView.setSquareBackground(gradientDrawable);
		bgState = 0;
		sizeView.handleImage();
		
	}
	/**
	 * Closes the gradient panel and reopens the common panel. resetBarViewStats has nulled both
	 * fields, so onBottomCommonClick takes its open branch.
	 */
	@Override
	public void onGradientBackOnClick() {
		resetBarViewStats();
		sizeView.setStrawable(false);
		onBottomCommonClick();
	}
	/**
	 * Adjusts the hue of the current background and reprocesses it.
	 */
	@Override
	public void onGradientSeekbarChanged(float value) {
		sizeView.setHueValue(value);
		sizeView.handleImage();
	}
	/**
	 * A pressed gradient resets the hue to 0 and is installed without reprocessing.
	 */
	@Override
	public void onGradientResourceChangedByPressItem(WBRes res) {
		sizeView.setHueValue(0);
		GradientRes gRes = (GradientRes)res;
		GradientDrawable gradientDrawable = gRes.getGradientDrawable();
		bgState = 0;
		sizeView.setSquareBackground(gradientDrawable);
	}
	
}
