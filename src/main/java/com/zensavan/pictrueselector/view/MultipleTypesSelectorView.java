/*
 * Shows a grid of picked images and videos with a trailing add tile, lets the user pick more
 * through the picture selector, and uploads each picked item to object storage. Picked media
 * become PicBean or VideoBean items in multiItemBeanList, which is handed to the adapter.
 * refreshAddBtn keeps the add tile at the end. prepareUpload sends images straight to uploadData,
 * while videos go through compressVideo first and large ones are re-encoded on an io thread.
 * Upload progress, success and failure are posted on the EventBus, tagged with this view's hash
 * code, and handled on the main thread, where item flags change and the grid redraws.
 */
package com.zensavan.pictrueselector.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zensavan.pictrueselector.R;
import com.zensavan.pictrueselector.adapter.MultipleTypesSelectorAdapter;
import com.zensavan.pictrueselector.databinding.ViewMultipleTypesSelectorBinding;
import com.zensavan.pictrueselector.eventbus.UploadFailed;
import com.zensavan.pictrueselector.eventbus.UploadProgress;
import com.zensavan.pictrueselector.eventbus.UploadSuccess;
import com.zensavan.pictrueselector.imageengine.GlideEngine;
import com.zensavan.pictrueselector.listener.OnAdapterDataChangeListener;
import com.zensavan.pictrueselector.listener.OnMultipleAdapterChangeListener;
import com.zensavan.pictrueselector.model.AddBean;
import com.zensavan.pictrueselector.model.BannerBean;
import com.zensavan.pictrueselector.model.MultiItemBean;
import com.zensavan.pictrueselector.model.PicBean;
import com.zensavan.pictrueselector.model.VideoBean;
import com.zensavan.pictrueselector.utils.MultipleTypesPreviewUtil;
import com.zensavan.pictrueselector.utils.OSSCloudUtils;
import com.hw.videoprocessor.VideoProcessor;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MultipleTypesSelectorView extends LinearLayout implements OnItemChildClickListener {

    /**
     * Set by setCustomAdapter during construction, so it is non-null once any constructor returns;
     * every refresh and click path goes through it.
     */
    MultipleTypesSelectorAdapter adapter;
    /**
     * 界面
     */
    public ViewMultipleTypesSelectorBinding viewBinding;

    /**
     * 视频时长
     */
    private int videoMaxSecond = 30;
    /**
     * gridview列数
     */
    int spanCount = 3;

    /**
     * Upper bound on the grid size. The add tile only counts toward it while it is shown, and the
     * picker's allowance is derived from it in openCamera.
     */
    public int COUNT_MAX_IMAGES = 9;
    /**
     * 0代表图片和视频都有,1代表图片,2代表视频，3代表拍照
     */
    private int pictureType = 1;

    /**
     * 是否设置裁剪，0代表不裁剪1代表裁剪
     */
    private int isEnableCrop = 0;

    /**
     * 裁剪尺寸比例
     */
    private int widthRatio = 4;
    private int heightRatio = 3;

    /**
     * 选择图片封面样式
     */
    protected int imageCover = R.mipmap.icon_camera_choose;

    /**
     * 每个item宽高比例
     */
    private int itemViewWidthRatio = 178;
    private int itemViewHeighRatio = 100;

    /**
     * 是否开启删除功能
     */
    private boolean isDelete = true;
    /**
     * 可以创建2种类型的View，一种是封面，一种是图片、视频
     */
    protected ArrayList<MultiItemBean> multiItemBeanList = new ArrayList<>();

    /**
     * 监听数据改变
     */
    OnAdapterDataChangeListener onAdapterDataChangeListener;

    /**
     * 添加按钮的对象
     */
    AddBean addBean = new AddBean();
    /**
     * 是否是查看更多模式
     */
    boolean viewMode;

    /**
     * Every upload started by uploadData, kept so onDetachedFromWindow can cancel the ones still
     * running; finished or cancelled tasks are pruned each time a new one is added.
     */
    List<OSSAsyncTask> taskList = new ArrayList<>();

    /**
     * Holds the video re-encode subscriptions so that a detach can dispose them all at once.
     */
    CompositeDisposable compressDisposables = new CompositeDisposable();

    public MultipleTypesSelectorView(Context context) {
        super(context);
        inflateView();
        initView();
    }

    /**
     * The count is stored before initView runs, so the first refreshAddBtn already applies this
     * limit to the add tile.
     */
    public MultipleTypesSelectorView(Context context, int maxCount) {
        super(context);
        this.COUNT_MAX_IMAGES = maxCount;
        inflateView();
        initView();
    }

    /**
     * Attributes are read after inflation but before initView, so the grid's layout manager is
     * built with the XML column count rather than the default of 3.
     */
    public MultipleTypesSelectorView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        inflateView();
        initAttrs(context, attributeSet);
        initView();
    }

    public void setHost(String host) {
        this.host = host;
    }

    String host;

    private void initAttrs(Context context, AttributeSet attributeSet) {
        // Column count 0 (attribute absent) keeps the default; picture type falls back to 1
        // (images only), max count to 9 and the add-tile image to the camera icon.
        TypedArray ta = context.obtainStyledAttributes(attributeSet, R.styleable.MultipleTypesSelectorView);
        int spanCount = ta.getInt(R.styleable.MultipleTypesSelectorView_item_columns, 0);
        if (spanCount != 0) {
            this.spanCount = spanCount;
        }
        pictureType = ta.getInt(R.styleable.MultipleTypesSelectorView_picture_type, 1);
        COUNT_MAX_IMAGES = ta.getInteger(R.styleable.MultipleTypesSelectorView_max_count, 9);
        imageCover = ta.getResourceId(R.styleable.MultipleTypesSelectorView_btn_pic, R.mipmap.icon_camera_choose);
        ta.recycle();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // On a reattach this registers again and restarts what the detach stopped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
            prepareUpload(multiItemBeanList);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching drops the row listener, stops running compressions, cancels every live upload
        // and stops this view from receiving upload events.
        this.onMultipleAdapterChangeListener = null;
        compressDisposables.clear();
        for (OSSAsyncTask ossAsyncTask : taskList) {
            if (!ossAsyncTask.isCanceled()) {
                ossAsyncTask.cancel();
            }
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * 获取gridview当前的列数，用于计算高度
     *
     * @return
     */
    public int getSpanCount() {
        return spanCount;
    }

    /**
     * Used by every constructor, so the view is already an EventBus subscriber before it is first
     * attached.
     */
    private void inflateView() {
        // Registration happens in the constructor, together with inflation, and again on reattach.
        viewBinding = ViewMultipleTypesSelectorBinding.inflate(LayoutInflater.from(getContext()), this, true);
        //初始化eventbus
        EventBus.getDefault().register(this);
    }

    /**
     * 初始化界面
     */
    private void initView() {
        // The column count is fixed into this layout manager, which is why setSpanCount has to
        // build a new one.
        viewBinding.rv.setLayoutManager(new GridLayoutManager(getContext(), spanCount));
        viewBinding.rv.setHasFixedSize(true);
        MultipleTypesSelectorAdapter multiItemQuickAdapter = new MultipleTypesSelectorAdapter(multiItemBeanList);
        setCustomAdapter(multiItemQuickAdapter);
    }

    /**
     * Opens the library picker or camera according to pictureType. The context is cast to
     * Activity, so the view must be hosted directly in an Activity. The chosen media arrive in
     * onResult and go to deadData.
     */
    public void openCamera() {
        PictureSelectionModel pictureSelectionModel;
        // 0 opens images and videos, 1 images only, 2 videos only, 3 opens the camera for a photo,
        // and any other value behaves like 0.
        switch (pictureType) {
            case 0:
                //全部（图片、视频）
                pictureSelectionModel = PictureSelector
                        .create((Activity) getContext())
                        .openGallery(PictureMimeType.ofAll());
                break;
            case 1:
                //图片
                pictureSelectionModel = PictureSelector
                        .create((Activity) getContext())
                        .openGallery(PictureMimeType.ofImage());
                break;
            case 2:
                //视频
                pictureSelectionModel = PictureSelector
                        .create((Activity) getContext())
                        .openGallery(PictureMimeType.ofVideo());
                break;
            case 3:
                //拍照
                pictureSelectionModel = PictureSelector
                        .create((Activity) getContext())
                        .openCamera(PictureMimeType.ofImage());
                break;
            default:
                //全部（图片、视频）
                pictureSelectionModel = PictureSelector
                        .create((Activity) getContext())
                        .openGallery(PictureMimeType.ofAll());
                break;
        }
        if (isEnableCrop == 1) {
            //开启裁剪功能
            pictureSelectionModel.isEnableCrop(true);
            pictureSelectionModel.withAspectRatio(widthRatio, heightRatio);
        } else {
            pictureSelectionModel.isEnableCrop(false);
        }
        pictureSelectionModel // 最大图片选择数量
                .maxSelectNum(COUNT_MAX_IMAGES + 1 - multiItemBeanList.size())
                // 最小选择数量
                .minSelectNum(1)
                .imageEngine(GlideEngine.createGlideEngine())
                // 多选
                .selectionMode(2)
                .isPreviewImage(true)
                .isPreviewVideo(true)
                .isEnablePreviewAudio(false)// 是否可播放音频
                .isCompress(true)
                .isCamera(true)
                .isZoomAnim(true)
                .isGif(false)
                .videoMaxSecond(videoMaxSecond)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // A cancelled or empty pick leaves the grid untouched; onCancel does
                        // nothing either.
                        if (!(result == null || result.isEmpty())) {
                            deadData(result);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * 处理好的数据准备上传
     *
     * @param multiItemBeanList
     */
    private void prepareUpload(List<MultiItemBean> multiItemBeanList) {
        // Walks the whole list, including items that were already uploaded or are mid-upload.
        // compressVideo and uploadData check those flags, so calling this again only starts the
        // items that are still pending.
        int i = 0;
        for (MultiItemBean mib : multiItemBeanList) {
            String path = mib.getPath();
            // Items without a path are skipped. Only VideoBean and PicBean items are sent on, so
            // the add tile is never uploaded.
            if (!TextUtils.isEmpty(path)) {
                if (mib instanceof VideoBean) {
                    compressVideo(path, i, mib);
                } else if (mib instanceof PicBean) {
                    uploadData(path, mib);
                }
            }
            i++;
        }
    }

    /**
     * 解析选择器选择之后的数据，全部转换成我们自己bean对象，方便直接调用接口
     *
     * @param result
     */
    private void deadData(List<LocalMedia> result) {
        for (LocalMedia media : result) {
            // Videos need a non-empty picker path to be kept. Images are kept if either the
            // compressed or the original path is present.
            if (PictureMimeType.isHasVideo(media.getMimeType())) {
                VideoBean videoBean;
                if (TextUtils.isEmpty(media.getPath())) {
                    continue;
                }
                videoBean = new VideoBean();
                if (media.getRealPath() != null) {
                    //如果是远程视频则为空
                    videoBean.setPath(media.getRealPath());
                } else {
                    //否则为本机路径
                    videoBean.setPath(media.getPath());
                }
                // Builds a local file Uri from whichever path was chosen; the play handler falls
                // back to it for the preview when the item has no picUrl.
                videoBean.setPicUri(Uri.fromFile(new File(videoBean.getPath())));
                videoBean.setMimeType(media.getMimeType());
                videoBean.isUploading = false;
                videoBean.isUploaded = false;
                multiItemBeanList.add(videoBean);
            } else if (PictureMimeType.isHasImage(media.getMimeType())) {
                if (!TextUtils.isEmpty(media.getCompressPath()) || !TextUtils.isEmpty(media.getPath())) {
                    PicBean picBean = new PicBean();
                    picBean.setMimeType(media.getMimeType());
                    // Compressed images upload the compressed file. Otherwise the real path is
                    // used, even though the check above may have passed only because of
                    // getCompressPath or getPath.
                    if (media.isCompressed()) {
                        //如果已压缩，则启用压缩后路径
                        picBean.setPath(media.getCompressPath());
                    } else {
                        //否则取原图地址
                        picBean.setPath(media.getRealPath());
                    }
                    picBean.isUploaded = false;
                    picBean.isUploading = false;
                    multiItemBeanList.add(picBean);
                }
            }
        }
        refreshAddBtn();
        prepareUpload(multiItemBeanList);
    }

    /**
     * 压缩视频
     *
     * @param path
     * @param i
     * @param mib
     */
    private void compressVideo(String path, int i, MultiItemBean mib) {
        // Stops a second re-encode or upload when prepareUpload runs again, for example after
        // another pick.
        if (mib.isUploaded || mib.isUploading) {
            return;
        }
        File file = new File(path);
        //计算大小
        double tempSize = file.length() / 1024 / 1024;
        BigDecimal sizeMbDecimal = new BigDecimal(tempSize);
        double sizeMb = sizeMbDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        //小于20M直接不压缩
        if (sizeMb < 20) {
            uploadData(path, mib);
        } else {
            int compressSize;
            // The bitrate is divided by a factor that grows with size: under 100 MB by 3, under
            // 200 MB by 5, under 300 MB by 7, otherwise by 10. For a 150 MB file at 6,000,000 bps
            // the target is 1,200,000 bps.
            if (sizeMb < 100) {
                compressSize = 3;
            } else if (sizeMb < 200) {
                compressSize = 5;
            } else if (sizeMb < 300) {
                compressSize = 7;
            } else {
                compressSize = 10;
            }
            int ends = path.lastIndexOf(".");
            StringBuilder stringBuilder = new StringBuilder(path);
            // Inserts a marker before the last dot, so /dir/clip.mp4 is written to
            // /dir/clip_compress.mp4 next to the source.
            stringBuilder.insert(ends, "_compress");
            String outPath = stringBuilder.toString();
            int finalCompressSize = compressSize;
            Observable<String> observable = Observable.create(emitter -> {
                MediaMetadataRetriever metadataRetriever = new MediaMetadataRetriever();
                try {
                    metadataRetriever.setDataSource(path);
                    // Runs on the io scheduler. The source bitrate is read from the file's
                    // metadata, and the retriever is released in finally whether processing
                    // succeeds or throws.
                    int bitRate = Integer.parseInt(metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE));
                    VideoProcessor.processor(getContext())
                            .input(path)
                            .output(outPath)
                            .bitrate(bitRate / finalCompressSize)
                            .process();
                    emitter.onNext(outPath);
                    emitter.onComplete();
                } catch (Exception e) {
                    // tryOnError does not deliver the error to RxJava's global handler when the
                    // subscription is already disposed, for example after a detach has cleared the
                    // compositeDisposables.
                    emitter.tryOnError(e);
                } finally {
                    metadataRetriever.release();
                }
            });
            compressDisposables.add(observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable -> {
                        // Marks the item busy for the whole re-encode, so repeated prepareUpload
                        // calls skip it. doOnDispose clears the mark, so a detach followed by a
                        // reattach starts it again.
                        mib.isUploading = true;
                    })
                    .doOnDispose(() -> {
                        mib.isUploading = false;
                    })
                    .subscribe(s -> {
                        mib.setPath(s);
                        // The flag must be cleared before uploadData, which returns early for
                        // items that are still marked uploading.
                        mib.isUploading = false;
                        //上传
                        uploadData(s, mib);
                    }, throwable -> {
                        mib.isUploading = false;
                        //压缩失败则上传原文件
                        uploadData(path, mib);
                    }));
        }

    }

    /**
     * 上传数据到OSS
     */
    private void uploadData(String path, final MultiItemBean multiItemBeanCache) {
        if (multiItemBeanCache.isUploaded || multiItemBeanCache.isUploading) {
            return;
        }
        String fileName = OSSCloudUtils.getNewFileName();
        String mimeType = multiItemBeanCache.getMimeType();
        // The object's extension is the MIME subtype: for video/mp4 the name becomes fileName +
        // ".mp4". The url built below is what the item's path becomes after success.
        String substring = mimeType.substring(mimeType.lastIndexOf("/") + 1);
        String objName = fileName + "." + substring;
        final String url = OSSCloudUtils.endPoint + "/" + objName;
        Log.d("uploadData", "uploadData: " + url);
        if (multiItemBeanCache instanceof VideoBean) {
            ((VideoBean) multiItemBeanCache).setAliVideoId(objName);
        }
        PutObjectRequest put = new PutObjectRequest("example-bucket", objName, path);
        put.setProgressCallback((request, currentSize, totalSize) -> {
            // Tagged with this view's hash code so that other instances of this view, which share
            // the default bus, ignore the event. Progress is a whole percentage: 512 of 2048 bytes
            // gives 25.
            UploadProgress uploadProgress = new UploadProgress(hashCode());
            int progress = (int) (100 * currentSize / totalSize);
            uploadProgress.multiItemBean = multiItemBeanCache;
            uploadProgress.progress = progress;
            EventBus.getDefault().post(uploadProgress);
        });
        // The client is created lazily on the first upload and reused afterwards.
        if (!initOss()) {
            return;
        }
        // Set before the request starts, so an overlapping prepareUpload cannot start the same
        // item twice.
        multiItemBeanCache.isUploading = true;
        // 异步上传时可以设置回调
        OSSAsyncTask task = multiItemBeanCache.task = oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // After success the item's path is the remote url rather than the local file, so
                // previews afterwards load from the server.
                multiItemBeanCache.setPath(url);
                UploadSuccess uploadSuccess = new UploadSuccess(MultipleTypesSelectorView.this.hashCode());
                uploadSuccess.multiItemBean = multiItemBeanCache;
                EventBus.getDefault().post(uploadSuccess);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // 请求异常
                UploadFailed uploadFailed = new UploadFailed(MultipleTypesSelectorView.this.hashCode());
                uploadFailed.multiItemBean = multiItemBeanCache;
                EventBus.getDefault().post(uploadFailed);
                if (clientException != null) {
                    // 本地异常如网络异常等
                    clientException.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
            }
        });
        // Drops finished and cancelled tasks so the list holds only uploads that can still be
        // cancelled.
        Iterator<OSSAsyncTask> iterator = taskList.iterator();
        while (iterator.hasNext()) {
            OSSAsyncTask ossAsyncTask = iterator.next();
            if (ossAsyncTask.isCanceled() || ossAsyncTask.isCompleted()) {
                iterator.remove();
            }
        }
        taskList.add(task);
    }

    /**
     * 初始化OSS实例
     */
    OSS oss;
    OSSCloudUtils ossCloudUtils;

    private boolean initOss() {
        if (ossCloudUtils == null) {
            ossCloudUtils = new OSSCloudUtils(getContext());
        }
        if (oss == null) {
            if (ossCloudUtils == null) {
                ossCloudUtils = new OSSCloudUtils(getContext());
            }
            oss = ossCloudUtils.initOssIntance();
        }
        return true;
    }

    /**
     * 上传进度变化时刷新视图
     */
    private void continuousRefreshAdapter() {
        adapter.notifyDataSetChanged();
    }

    public void setOnMultipleAdapterChangeListener(OnMultipleAdapterChangeListener onMultipleAdapterChangeListener) {
        this.onMultipleAdapterChangeListener = onMultipleAdapterChangeListener;
    }

    private OnMultipleAdapterChangeListener onMultipleAdapterChangeListener;

    /**
     * 刷新视图
     */
    private void refreshAdapter() {
        List<MultiItemBean> data = adapter.getData();
        if (onMultipleAdapterChangeListener != null) {
            int ceil = (int) Math.ceil((double) data.size() / spanCount);
            //行数至少为1
            int highCount = ceil < 1 ? 1 : ceil;
            onMultipleAdapterChangeListener.onChange(highCount);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 刷新添加按钮，最后一个添加的位置一定是+号图片的占位View
     */
    private void refreshAddBtn() {
        if (multiItemBeanList.contains(addBean)) {
            multiItemBeanList.remove(addBean);
        }
        if (multiItemBeanList.size() < COUNT_MAX_IMAGES) {
            multiItemBeanList.add(addBean);
        }
        if (onAdapterDataChangeListener != null) {
            // getData leaves out the add tile, so listeners see only media items.
            onAdapterDataChangeListener.onAdapterDataChange(getData());
        }
        refreshAdapter();
    }

    /**
     * 替换掉多个数据项，相当于重新给值，多是用于编辑类选择器
     *
     * @param uris
     */
    public void modifyData(ArrayList<MultiItemBean> uris) {
        multiItemBeanList.clear();
        multiItemBeanList.addAll(uris);
        refreshAddBtn();
    }

    /**
     * 只追加一个数据项
     *
     * @param multiItemBean
     */
    public void addData(MultiItemBean multiItemBean) {
        // The item is shown but not uploaded until prepareUpload next runs, after a pick or on
        // reattach.
        multiItemBeanList.add(multiItemBean);
        refreshAddBtn();
    }

    /**
     * Called on the main thread although the progress callback fires on the upload client's
     * thread. The item is also marked uploading here, so a progress event that arrives after the
     * flags were reset marks it busy again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFileUploadProgress(UploadProgress uploadProgress) {
        if (hashCode() != uploadProgress.masterHashCode) {
            //不是此View的数据则不展示
            return;
        }
        uploadProgress.multiItemBean.isUploading = true;
        uploadProgress.multiItemBean.progress = uploadProgress.progress;
        continuousRefreshAdapter();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFileUploadSuccess(UploadSuccess uploadSuccess) {
        if (hashCode() != uploadSuccess.masterHashCode) {
            //不是此View的数据则不展示
            return;
        }
        // The task reference is dropped, so a later delete will not try to cancel a finished
        // upload.
        uploadSuccess.multiItemBean.isUploaded = true;
        uploadSuccess.multiItemBean.isUploading = false;
        uploadSuccess.multiItemBean.progress = 100;
        uploadSuccess.multiItemBean.task = null;
        refreshAdapter();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFileUploadFailed(UploadFailed uploadFailed) {
        if (hashCode() != uploadFailed.masterHashCode) {
            //不是此View的数据则不展示
            return;
        }
        // Both flags end up false, which getDataStatus reports as 1025. A later prepareUpload may
        // try the item again.
        uploadFailed.multiItemBean.isUploaded = false;
        uploadFailed.multiItemBean.isUploading = false;
        uploadFailed.multiItemBean.task = null;
        refreshAdapter();
    }

    /**
     * 获取选择的图片、视频
     *
     * @return
     */
    public List<MultiItemBean> getData() {
        List<MultiItemBean> multiItemBeans = new ArrayList<>();
        for (MultiItemBean multiItemBean : adapter.getData()) {
            if (multiItemBean instanceof AddBean) {
                continue;
            }
            multiItemBeans.add(multiItemBean);
        }
        return multiItemBeans;
    }

    /**
     * 获取上传状态：1024上传中，1025上传失败，1026上传成功
     *
     * @return
     */
    public String getDataStatus() {
        for (MultiItemBean multiItemBean : getData()) {
            if (multiItemBean instanceof AddBean) {
                continue;
            }
            if (multiItemBean.isUploading && !multiItemBean.isUploaded) {
                //上传中
                return "1024";
            }

            if (!multiItemBean.isUploading && !multiItemBean.isUploaded) {
                //上传失败
                return "1025";
            }
        }
        //上传成功
        return "1026";
    }

    /**
     * 删除item、播放视频
     *
     * @param adapter
     * @param view
     * @param position
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // A disabled view ignores delete and play taps; the item click listener below checks the
        // same thing.
        if (!isEnabled()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.iv_delete) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setTitle("提示");
            builder.setMessage("要删除这个文件吗？");
            builder.setNegativeButton("取消", null);
            builder.setPositiveButton("确定", (dialog, which) -> {
                VdsAgent.lambdaOnDialogClick(dialog, which);
                //删除任务，如果任务还在执行则取消执行
                MultiItemBean removedItem = (MultiItemBean) adapter.getData().get(position);
                if (removedItem.task != null) {
                    if (!removedItem.task.isCanceled()) {
                        removedItem.task.cancel();
                    }
                    removedItem.task = null;
                }
                // Removes the item by identity. refreshAddBtn then puts the add tile back if the
                // grid fell below the limit, notifies the data listener and redraws.
                adapter.getData().remove(removedItem);
                //移除
                refreshAddBtn();
            });
            AlertDialog alertDialog = builder.show();
            VdsAgent.showAlertDialogBuilder(builder, alertDialog);
        } else if (id == R.id.rl_play) {
            // Plays a video. The cover is the remote picUrl if there is one, otherwise the local
            // file Uri; the 2 marks the banner entry as video, while images use 1.
            Object o = adapter.getData().get(position);
            if (o instanceof VideoBean) {
                VideoBean videoBean = (VideoBean) o;
                List<BannerBean> bannerBeans = new ArrayList<>();
                if (!MultipleTypesPreviewUtil.trimIsEmpty(videoBean.getPath())) {
                    BannerBean bannerBean = new BannerBean(videoBean.getPicUrl() != null ? (Object) videoBean.getPicUrl() : (Object) videoBean.getPicUri(), videoBean.getPath(), "", 2);
                    bannerBeans.add(bannerBean);
                    MultipleTypesPreviewUtil.startPreview(bannerBeans, 0, (Activity) getContext());
                }
            }

        }
    }

    /**
     * 设置最多选择照片数量
     */
    public void setMaxCount(int maxCount) {
        // Only stores the limit. The add tile is updated at the next refreshAddBtn, and the picker
        // allowance at the next openCamera.
        COUNT_MAX_IMAGES = maxCount;
    }

    /**
     * 设置每列数量
     *
     * @param column
     */
    public void setSpanCount(int column) {
        // Later row counts in refreshAdapter also divide by this value.
        spanCount = column;
        viewBinding.rv.setLayoutManager(new GridLayoutManager(getContext(), spanCount));
        adapter.notifyDataSetChanged();
    }

    /**
     * 设置选择媒体类型，0代表图片和视频都有,1代表图片,2代表视频，3代表拍照
     *
     * @param pictureType
     */
    public void setPictureType(int pictureType) {
        this.pictureType = pictureType;
    }

    /**
     * 设置是否需要剪裁 0不需要，1需要
     *
     * @param isEnableCrop
     */
    public void setIsEnableCrop(int isEnableCrop) {
        // Only the value 1 turns cropping on; the ratio setters take effect only then.
        this.isEnableCrop = isEnableCrop;
    }

    /**
     * 设置裁剪宽度比例
     * 裁剪参数：isEnableCrop（是否裁剪，0为不裁剪，1位裁剪）,若设置isEnableCrop，后两个参数不设置则有默认值4：3）
     */
    public void setWidthRatio(int widthRatio) {
        this.widthRatio = widthRatio;
    }

    /**
     * 设置裁剪高度比例，
     * 裁剪参数：isEnableCrop（是否裁剪，0为不裁剪，1位裁剪）,若设置isEnableCrop，后两个参数不设置则有默认值4：3）
     * 裁剪尺寸比例
     */
    public void setHeightRatio(int heightRatio) {
        this.heightRatio = heightRatio;
    }

    /**
     * 设置每个item宽高比例  选择图片尺寸比例
     */
    public void setItemViewRatio(int itemViewWidthRatio, int itemViewHeighRatio) {
        // The values are stored even before an adapter exists, and setCustomAdapter applies them
        // to whichever adapter it installs.
        this.itemViewWidthRatio = itemViewWidthRatio;
        this.itemViewHeighRatio = itemViewHeighRatio;
        if (null != adapter) {
            adapter.setItemViewRatio(itemViewWidthRatio, itemViewHeighRatio);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 是否开启删除功能
     */
    public void setDelete(boolean delete) {
        // Like the item ratio, this is kept and applied again when a custom adapter is installed.
        isDelete = delete;
        if (null != adapter) {
            adapter.setDelete(delete);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 是否是查看更多模式，服务于“查看更多”按钮，如果开启则不显示删除和添加按钮
     *
     * @param viewMode
     */
    public void setViewMode(boolean viewMode) {
        // Turning it on removes the add tile and tells the adapter, but only when the tile is
        // present. Turning it off only stores the flag, and the next refreshAddBtn puts the tile
        // back whatever this flag holds.
        this.viewMode = viewMode;
        if (viewMode) {
            if (multiItemBeanList.contains(addBean)) {
                multiItemBeanList.remove(addBean);
                adapter.setViewMode(viewMode);
            }
        }
    }

    public void setOnAdapterDataChangeListener(OnAdapterDataChangeListener onAdapterDataChangeListener) {
        this.onAdapterDataChangeListener = onAdapterDataChangeListener;
    }

    public void setImageCoverId(int imageCover) {
        this.imageCover = imageCover;
        // The add tile's image is stored here too, so setCustomAdapter applies it to the tile
        // again.
        addBean.setResId(imageCover);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Only the tile's path changes. prepareUpload never uploads the add tile, since it handles
     * only picture and video items.
     */
    public void setImageCoverPathStr(String imagePath) {
        addBean.setPath(imagePath);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public MultipleTypesSelectorAdapter getAdapter() {
        return adapter;
    }

    /**
     * 客户自定义Adapter
     */
    public void setCustomAdapter(MultipleTypesSelectorAdapter adapter) {
        addBean.setResId(imageCover);
        this.adapter = adapter;
        adapter.setDelete(isDelete);
        adapter.setItemViewRatio(itemViewWidthRatio, itemViewHeighRatio);
        adapter.setNewInstance(multiItemBeanList);
        viewBinding.rv.setAdapter(this.adapter);
        refreshAddBtn();
        adapter.addChildClickViewIds(R.id.iv_delete, R.id.rl_play);
        adapter.setOnItemChildClickListener(this);
        // Tapping an image previews it (banner type 1), and tapping the add tile opens the picker.
        // Videos are left to the play button so that a tap on the tile does not start playback
        // twice.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (!isEnabled()) {
                return;
            }
            Object o = adapter1.getData().get(position);
            if (o instanceof VideoBean) {
                //视频由播放按钮处理
            } else if (o instanceof PicBean) {
                PicBean picBean = (PicBean) o;
                List<BannerBean> bannerBeans = new ArrayList<>();
                if (!MultipleTypesPreviewUtil.trimIsEmpty(picBean.getPath())) {
                    BannerBean bannerBean = new BannerBean(picBean.getPath(), "", 1);
                    bannerBeans.add(bannerBean);
                    MultipleTypesPreviewUtil.startPreview(bannerBeans, 0, (Activity) getContext());
                }
            } else if (o instanceof AddBean) {
                openCamera();
            }
        });
    }
}
