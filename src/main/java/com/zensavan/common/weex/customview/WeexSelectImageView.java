/*
 * Bridges a Weex page to a MultipleTypesSelectorView that holds picked pictures and videos. Page
 * props configure the host view, and the uploadArray prop fills it with items already uploaded.
 * The page reads the current selection through selectImageCallback, which returns each item's path
 * and a media type code, plus the view's status and photoTag. For sizing, the page registers a
 * callback through selectImageSizeCallback. That callback is kept and invoked again from onChange
 * each time the adapter reports a change, until the activity is destroyed.
 */
package com.zensavan.common.weex.customview;

import android.content.Context;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zensavan.basic.utils.LogUtils;
import com.zensavan.pictrueselector.listener.OnMultipleAdapterChangeListener;
import com.zensavan.pictrueselector.model.MultiItemBean;
import com.zensavan.pictrueselector.model.PicBean;
import com.zensavan.pictrueselector.model.VideoBean;
import com.zensavan.pictrueselector.view.MultipleTypesSelectorView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.weex.WXSDKInstance;
import org.apache.weex.annotation.Component;
import org.apache.weex.annotation.JSMethod;
import org.apache.weex.bridge.JSCallback;
import org.apache.weex.ui.action.BasicComponentData;
import org.apache.weex.ui.component.WXComponent;
import org.apache.weex.ui.component.WXComponentProp;
import org.apache.weex.ui.component.WXVContainer;
import org.apache.weex.utils.WXViewUtils;

@Component(lazyload = false)
public class WeexSelectImageView extends WXComponent<MultipleTypesSelectorView> implements OnMultipleAdapterChangeListener {

    /**
     * Size in dp, used both for the list's side margins and in the spacing subtracted in
     * calculateViewSize, so changing it affects both.
     */
    float marginLR = 4;
    /**
     * Set by selectImageSizeCallback and reused for every size report; a later registration
     * replaces it.
     */
    JSCallback jsCallback;
    String photoTag;
    int maxCount;

    public WeexSelectImageView(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
        super(instance, parent, basicComponentData);
    }
    @Override
    protected MultipleTypesSelectorView initComponentHostView(Context context) {
        final MultipleTypesSelectorView view = new MultipleTypesSelectorView(context);
        view.setItemViewRatio(60, 60);
        // Registers this component so that adapter changes reach onChange and trigger a size
        // report.
        view.setOnMultipleAdapterChangeListener(this);
        // The cast requires the list's layout params to be LinearLayout.LayoutParams, or it throws
        // ClassCastException.
        final LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.viewBinding.rv.getLayoutParams();
        lp.leftMargin = WXViewUtils.dip2px(marginLR);
        lp.rightMargin = WXViewUtils.dip2px(marginLR);
        
        view.setLayoutParams(lp);
        
        return view;
    }

    @Override
    public void onActivityDestroy() {
        super.onActivityDestroy();

        // Clearing the callback makes calculateViewSize skip its report if the adapter changes
        // after destruction.
        jsCallback = null;
    }

    @JSMethod(uiThread = true)
    public void selectImageCallback(JSCallback compCallback) {
        if (null != compCallback) {
            List<MultiItemBean> list = getHostView().getData();

            List<HashMap> netImageDeleteList = new ArrayList<>();
            for (MultiItemBean itemBean : list) {
                Map temp = new HashMap<String, String>();
                temp.put("mediaUrl", itemBean.getPath());
                // Videos get code "1001" and pictures "1002"; an item that is neither carries only
                // mediaUrl.
                if (itemBean instanceof VideoBean) {
                    temp.put("mediaType", "1001");
                } else if (itemBean instanceof PicBean) {
                    temp.put("mediaType", "1002");
                }
                netImageDeleteList.add((HashMap) temp);
            }

            Map temp = new HashMap<String, String>();
            temp.put("mediaList", netImageDeleteList);
            temp.put("status", getHostView().getDataStatus());
            temp.put("photoTag", photoTag);
            compCallback.invokeAndKeepAlive(temp);
        }
    }

    @JSMethod
    public void selectImageSizeCallback(JSCallback jsCallback) {
        this.jsCallback = jsCallback;

        // The first report assumes a single row.
        calculateViewSize(1);
    }

    /**
     * Example: screen 1080 px, density 3, spanCount 4. Spacing is 12*2 + 4*2*18 = 168, and item
     * width is (1080-168)/4 = 228, using integer division. Both values are converted to Weex units
     * against a 750 viewport. A spanCount of 0 throws ArithmeticException.
     */
    private void calculateViewSize(int rowCount) {
        if (null != jsCallback) {
            int screenWidth = WXViewUtils.getScreenWidth(getContext());
            float viewWidthLimit = screenWidth;
            float viewWidth;

            int spanCount = getHostView().getSpanCount();
            int items_horizontal_spacing = WXViewUtils.dip2px(marginLR) * 2 + spanCount * 2 * WXViewUtils.dip2px(6);
            // Width is the full screen width, computed before viewWidthLimit is reused for the
            // item width.
            viewWidth = WXViewUtils.getWebPxByWidth(viewWidthLimit, 750);

            viewWidthLimit = (screenWidth - items_horizontal_spacing) / spanCount;

            int dp_6 = WXViewUtils.dip2px(6);
            // With rowCount 2 and the example above, this adds 2*228 px of items plus 2*2*18 = 72
            // px of gaps before conversion.
            float viewHeight = WXViewUtils.getWebPxByWidth(viewWidthLimit, 750) * rowCount
                    + WXViewUtils.getWebPxByWidth(dp_6 * rowCount * 2, 750);//两行间距，上下间隙处理

            Map temp = new HashMap<String, String>();
            temp.put("width", viewWidth);
            temp.put("height", viewHeight);
            // Echoes the tag so a page with several such components can tell which one reported.
            temp.put("photoTag", photoTag);
            
            jsCallback.invokeAndKeepAlive(temp);
        }
    }

    @WXComponentProp(name = "phototag")
    public void setPhototag(String phototag) {
        this.photoTag = phototag;
    }

    @WXComponentProp(name = "spancount")
    public void setSpanCount(int spanCount) {
        getHostView().setSpanCount(spanCount);
    }

    @WXComponentProp(name = "picturetype")
    public void setPictureType(int pictureType) {
        getHostView().setPictureType(pictureType);
    }

    @WXComponentProp(name = "maxcount")
    public void setMaxcount(int maxcount) {
        maxCount = maxcount;

        getHostView().setMaxCount(maxcount);
    }

    @WXComponentProp(name = "isenablecrop")
    public void setIsEnableCrop(String isEnableCrop) {
        // Any value other than the exact string "true", including null, disables cropping.
        getHostView().setIsEnableCrop("true".equals(isEnableCrop) ? 1 : 0);
    }

    @WXComponentProp(name = "widthratio")
    public void setWidthRatio(int widthratio) {
        getHostView().setWidthRatio(widthratio);
    }

    @WXComponentProp(name = "heightratio")
    public void setHeightRatio(int heightratio) {
        getHostView().setHeightRatio(heightratio);
    }

    @WXComponentProp(name = "uploadArray")
    public void uploadedArray(JSONArray jsonArray) {
        ArrayList<MultiItemBean> list = new ArrayList<>();

        // On an exception, the items parsed before the failure are still passed on. A null array
        // yields an empty list.
        try {
            if (null != jsonArray) {
                for (int i = 0; i < jsonArray.size(); i++) {
                    JSONObject data = jsonArray.getJSONObject(i);
                    if (1 == data.getIntValue("type")) {
                        VideoBean videoBean = new VideoBean();
                        videoBean.isUploading = false;
                        videoBean.isUploaded = true;
                        videoBean.setPath(data.getString("videoUrl"));

                        LogUtils.i("uploadedArray", "uploadedArray videoBean url:" + videoBean.getPath());
                        list.add(videoBean);
                    } else {
                        PicBean picBean = new PicBean();
                        picBean.isUploading = false;
                        picBean.isUploaded = true;
                        picBean.setPath(data.getString("pictureUrl"));

                        LogUtils.i("uploadedArray", "uploadedArray picBean url:" + picBean.getPath());
                        list.add(picBean);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        getHostView().modifyData(list);
    }

    /**
     * 列表变化回调，重新计算视图尺寸
     */
    @Override
    public void onChange(int currentNum) {
        // The adapter's current count is passed as the row count, so the reported height scales
        // with it.
        calculateViewSize(currentNum);
    }

}
