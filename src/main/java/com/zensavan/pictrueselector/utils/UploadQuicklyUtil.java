/*
 * Lets the user pick one image or video through PictureSelector, or takes a list of file paths,
 * and uploads each item to an OSS bucket asynchronously. Picked media become PicBean or VideoBean
 * entries in a list that prepareUpload walks. Videos of 20 MB or more are first re-encoded at a
 * lower bitrate on an RxJava io thread, then go to uploadData like everything else. uploadData
 * builds a dated object key, starts the put, and reports progress, success and failure through
 * UploadCallback, with failures also posted to EventBus. The isUploading and isUploaded flags on
 * each item keep the same item from being started twice while it is in flight.
 */
package com.zensavan.pictrueselector.utils;

import android.app.Activity;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.zensavan.basic.utils.DateUtils;
import com.zensavan.pictrueselector.eventbus.UploadFailed;
import com.zensavan.pictrueselector.eventbus.UploadProgress;
import com.zensavan.pictrueselector.imageengine.GlideEngine;
import com.zensavan.pictrueselector.model.FileBean;
import com.zensavan.pictrueselector.model.MultiItemBean;
import com.zensavan.pictrueselector.model.PicBean;
import com.zensavan.pictrueselector.model.VideoBean;
import com.hw.videoprocessor.VideoProcessor;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.youth.banner.util.LogUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class UploadQuicklyUtil {

    /**
     * Used to open the selector, build the OSS client and drive VideoProcessor, and its hashCode
     * tags progress and failure events.
     */
    private Activity activity;

    /**
     * Created lazily by initOss on the first upload and reused for later ones.
     */
    private OSS oss;

    private OSSCloudUtils ossCloudUtils;

    /**
     * Set through setIsEdit; turns on cropping in the selector with the editScale_x by editScale_y
     * aspect ratio, which is 1:1 as initialized.
     */
    private boolean isEdit = false;

    private int editScale_x = 1;

    private int editScale_y = 1;

    /**
     * Passed to the selector as the longest video it offers.
     */
    private int videoMaxSecond = 30;

    //可选类型
    private int pictureType;

    /**
     * Collects every item picked through openCamera and is only ever added to, so each new pick
     * walks earlier items again; items still marked uploading return early, while items whose
     * upload failed are started again.
     */
    private ArrayList<MultiItemBean> multiItemBeanList = new ArrayList<>();

    private UploadCallback callback;

    /**
     * pictureType 1 limits the gallery to images, 2 limits it to videos, and any other value shows
     * both.
     */
    public UploadQuicklyUtil(Activity activity, int pictureType, UploadCallback callback) {
        this.pictureType = pictureType;
        this.callback = callback;
        this.activity = activity;
    }

    /**
     * 默认可选图片+视频
     */
    public UploadQuicklyUtil(Activity activity, UploadCallback callback) {
        // 5 matches no case in openCamera, so the gallery takes the default branch and shows both
        // images and videos.
        this.pictureType = 5;
        this.callback = callback;
        this.activity = activity;
    }

    public void setIsEdit(int isEdit) {
        // Only 1 enables cropping; every other value turns it off.
        this.isEdit = isEdit == 1;
    }

    /**
     * 上传任务
     */
    private List<OSSAsyncTask> taskList = new ArrayList<>();

    /**
     * Builds the helper and the client only when they are missing, so repeated calls from
     * uploadData reuse one client.
     */
    private void initOss() {
        if (ossCloudUtils == null)
            ossCloudUtils = new OSSCloudUtils(activity);
        if (oss == null) {
            if (ossCloudUtils == null) {
                ossCloudUtils = new OSSCloudUtils(activity);
            }
            oss = ossCloudUtils.initOssIntance();
        }
    }

    /**
     * 选取图片/视频并上传
     */
    public void openCamera() {
        PictureSelector selector = PictureSelector.create(activity);
        PictureSelectionModel pictureSelectionModel = null;
        switch (pictureType) {
            case 1:
                //图片
                pictureSelectionModel = selector.openGallery(PictureMimeType.ofImage());
                break;
            case 2:
                //视频
                pictureSelectionModel = selector.openGallery(PictureMimeType.ofVideo());
                break;
            default:
                //合并
                pictureSelectionModel = selector.openGallery(PictureMimeType.ofAll());
                break;
        }
        // Exactly one item is selected; the listener below ignores a null or empty result and does
        // nothing on cancel.
        pictureSelectionModel.maxSelectNum(1)
                .minSelectNum(1)
                // 图片加载引擎
                .imageEngine(GlideEngine.createGlideEngine())
                // 多选 or 单选
                .selectionMode(2)
                // 是否可预览图片
                .isPreviewImage(true)
                // 是否可预览视频
                .isPreviewVideo(true)
                // 是否可播放音频
                .isEnablePreviewAudio(false)
                // 是否压缩
                .isCompress(true)
                // 是否显示拍照按钮
                .isCamera(true)
                // 图片选择动画开关
                .isZoomAnim(true)
                // 是否裁剪
                .isEnableCrop(isEdit)
                // 裁剪比例
                .withAspectRatio(editScale_x, editScale_y)
                .isGif(false)
                .videoMaxSecond(videoMaxSecond)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> list) {
                        if (list == null || list.isEmpty()) return;
                        deadData(list);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    //数据处理
    private void deadData(List<LocalMedia> list) {
        // Media whose type is neither video nor image are skipped without notice.
        for (LocalMedia item : list) {
            if (PictureMimeType.isHasVideo(item.getMimeType())) {
                //视频
                if (TextUtils.isEmpty(item.getPath())) continue;
                VideoBean videoBean = new VideoBean();
                // Prefers the real path and falls back to the selector path, which was checked as
                // non-empty above.
                videoBean.setPath(item.getRealPath() != null ? item.getRealPath() : item.getPath());
                videoBean.setPicUri(Uri.fromFile(new File(videoBean.getPath())));
                videoBean.setMimeType(item.getMimeType());
                videoBean.isUploading = false;
                videoBean.isUploaded = false;
                multiItemBeanList.add(videoBean);
            } else if (PictureMimeType.isHasImage(item.getMimeType())) {
                //图片
                if (TextUtils.isEmpty(item.getCompressPath()) && TextUtils.isEmpty(item.getPath()))
                    continue;
                PicBean picBean = new PicBean();
                picBean.setMimeType(item.getMimeType());
                // A compressed image uploads its compressed copy; otherwise the real path is used.
                if (item.isCompressed()) {
                    picBean.setPath(item.getCompressPath());
                } else {
                    picBean.setPath(item.getRealPath());
                }
                picBean.isUploaded = false;
                picBean.isUploading = false;
                multiItemBeanList.add(picBean);
            }
        }
        // Images and videos end up with an empty key prefix, because prepareUpload passes "" for
        // them whatever modelType is.
        prepareUpload(multiItemBeanList, "");
    }

    //上传文件
    public void uploadFile(List<String> files, String type) {
        // A null or empty list starts nothing and never reaches the callback.
        if (files == null || files.size() == 0) return;
        // A local list, separate from the field, so these FileBean items are not kept for later
        // picks.
        List<MultiItemBean> multiItemBeanList = new ArrayList<>();
        for (String bean : files)
            multiItemBeanList.add(new FileBean(bean));
        prepareUpload(multiItemBeanList, type);
    }


    /**
     * Items with an empty path are skipped; videos go through compression, images upload with an
     * empty prefix, and every other bean, such as FileBean, uses modelType as the prefix.
     */
    private void prepareUpload(List<MultiItemBean> multiItemBeanList, String modelType) {
        int i = 0;
        for (MultiItemBean multiItemBeanCache : multiItemBeanList) {
            String path = multiItemBeanCache.getPath();

            if (!TextUtils.isEmpty(path)) {
                if (multiItemBeanCache instanceof VideoBean) {
                    //视频文件
                    compressVideo(path, i, multiItemBeanCache);
                } else if (multiItemBeanCache instanceof PicBean) {
                    //图片文件
                    uploadData(path, multiItemBeanCache, "");
                }else{
                    //文件
                    uploadData(path, multiItemBeanCache, modelType);
                }
            }
            // Counts every item, including skipped ones, so i matches the item's position in the
            // list.
            i++;
        }
    }

    //视频压缩
    private void compressVideo(String videoPath, int i, MultiItemBean multiItemBeanCache) {
        // Returns for items already uploading or done, including a video still being compressed,
        // since doOnSubscribe marks it uploading.
        if (multiItemBeanCache.isUploaded || multiItemBeanCache.isUploading) return;
        File f = new File(videoPath);
        // The division is on long values and drops the remainder before rounding, so a 20.9 MB
        // file gives 20.0 and takes the compression branch, while a 19.9 MB file gives 19.0 and
        // uploads directly.
        Double size = new BigDecimal(f.length() / 1024 / 1024).setScale(2, RoundingMode.HALF_UP).doubleValue();
        if (size < 20) {
            //上传视频  20M以内
            uploadData(videoPath, multiItemBeanCache, "");
            return;
        } else {
            StringBuilder outputBuilder = null;
            int rate = 0;

            // rate divides the source bitrate: from 20 to under 100 MB the target is a third, up
            // to 200 MB a fifth, up to 300 MB a seventh, and a tenth above that.
            if (size < 100) {
                //20-100
                rate = 3;
            } else if (size < 200) {
                //100-200
                rate = 5;
            } else if (size < 300) {
                //200-300
                rate = 7;
            } else {
                //300-以上
                rate = 10;
            }

            int begin = videoPath.lastIndexOf(".");
            outputBuilder = new StringBuilder(videoPath);
            // Inserts the suffix before the last dot, so /v/clip.mp4 becomes /v/clip_compress.mp4
            // beside the source.
            outputBuilder.insert(begin, "_compress");
            int finalRate = rate;
            String outputVideoPath = outputBuilder.toString();
            // Runs on an io thread because the metadata read and re-encode block; any exception
            // from them, such as a null bitrate text failing parseInt, goes to the error handler
            // below.
            Observable.create(emitter -> {
                MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                int bitRate;
                try {
                    mmr.setDataSource(videoPath);
                    String bitRateText = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE);
                    bitRate = Integer.parseInt(bitRateText);
                } finally {
                    // Released in finally so the retriever is freed even when setDataSource or
                    // parsing throws.
                    mmr.release();
                }

                VideoProcessor.processor(activity)
                        .input(videoPath)
                        .output(outputVideoPath)
                        .bitrate(bitRate / finalRate)
                        .process();
                emitter.onNext(outputVideoPath);
                emitter.onComplete();
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable -> multiItemBeanCache.isUploading = true)
                    .subscribe(o -> {
                        String newVideoPath = o.toString();
                        //视频，设置路径
                        multiItemBeanCache.setPath(newVideoPath);
                        // Cleared before calling uploadData, whose guard would otherwise return at
                        // once for an item still marked uploading.
                        multiItemBeanCache.isUploading = false;
                        //上传文件
                        uploadData(newVideoPath, multiItemBeanCache, "");
                    }, throwable -> {
                        //失败也要上传
                        multiItemBeanCache.isUploading = false;
                        // On any compression error the original file is uploaded instead, so a
                        // failed re-encode still leads to an upload of the source.
                        uploadData(videoPath, multiItemBeanCache, "");
                    });
        }
    }

    //数据上传
    private void uploadData(String path, MultiItemBean multiItemBeanCache, String modelType) {
        // isUploading is raised below before the put starts and reset only on failure, so an item
        // that succeeded stays marked and later calls return here.
        if (multiItemBeanCache.isUploaded || multiItemBeanCache.isUploading) return;
        // The key is livelogs/, the current date as yyyy-MM-dd, a slash, the prefix, a new name
        // from OSSCloudUtils, a dot and the path's extension; a "doc" prefix and a .pdf file give
        // livelogs/<day>/doc<name>.pdf.
        String aliId = modelType + OSSCloudUtils.getNewFileName();
        String extension = aliId + "." + getFileExtension(path);
        String livelog = "livelogs/" + DateUtils.getCurrentDate("yyyy-MM-dd")+"/";

        if (multiItemBeanCache instanceof VideoBean) {
            //视频，设置了阿里id
            ((VideoBean) multiItemBeanCache).setAliVideoId(livelog + extension);
        }
        PutObjectRequest put = new PutObjectRequest("example-prod", livelog + extension, path);
        put.setProgressCallback((request, currentSize, totalSize) -> {
            UploadProgress uploadProgress = new UploadProgress(activity.hashCode());
            // Multiplies before dividing on long values, so 512 of 2048 bytes gives 25.
            int progress = (int) (100 * currentSize / totalSize);
            uploadProgress.multiItemBean = multiItemBeanCache;
            uploadProgress.progress = progress;
            if (callback != null)
                callback.onProgress(uploadProgress);
        });
        // Called here rather than in the constructor, so the OSS client is built only once
        // something is uploaded.
        initOss();

        // Marked before the put starts, so a second call for the same item returns at the guard
        // above while this one runs.
        multiItemBeanCache.isUploading = true;
        multiItemBeanCache.task = oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // The url argument is always an empty string here, so the caller gets back only
                // the local path.
                if (callback != null)
                    callback.onSuccess(path, "");
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                //失败
                multiItemBeanCache.isUploading = false;
                if (callback != null)
                    callback.onFailure(path);
                LogUtils.e("文件上传失败=" + (clientException != null ? clientException.getMessage() : null));
                UploadFailed uploadFailed = new UploadFailed(activity.hashCode());
                uploadFailed.multiItemBean = multiItemBeanCache;
                // Besides the callback, failures are broadcast on the default EventBus with the
                // activity hash, so listeners can match them to this screen.
                EventBus.getDefault().post(uploadFailed);
                if (clientException != null) {
                    // 客户端异常，如网络异常等。
                    clientException.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务端异常。
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
            }
        });
        //清除已取消或已完成的task
        Iterator<OSSAsyncTask> iterator = taskList.iterator();
        // Prunes finished and cancelled tasks before recording the new one, so taskList holds the
        // new task and those not yet completed or cancelled.
        while (iterator.hasNext()) {
            OSSAsyncTask next = iterator.next();
            if (next.isCanceled() || next.isCompleted())
                iterator.remove();
        }
        //记录task
        taskList.add(multiItemBeanCache.task);
    }

    /**
     * 获取文件扩展名
     */
    public static String getFileExtension(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        } else {
            // 46 is the char code of '.'; the dot must come after the last separator, so /a.b/file
            // gives "" while /x/clip.mp4 gives "mp4".
            int dotPosition = path.lastIndexOf(46);
            int filePosition = path.lastIndexOf(File.separator);
            return dotPosition != -1 && filePosition < dotPosition ? path.substring(dotPosition + 1) : "";
        }
    }

    /**
     * Implemented by the caller; progress arrives as an UploadProgress carrying the item and a 0
     * to 100 percentage.
     */
    public interface UploadCallback {

        public void onSuccess(String path, String url);

        public void onFailure(String path);

        public void onProgress(UploadProgress uploadProgress);
    }
}
