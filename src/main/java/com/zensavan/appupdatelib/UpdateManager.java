/*
 * Starts the update flow by attaching an UpdateFragment to an activity. showUpdate packs the
 * current version and update info into the fragment's arguments, and the fragment then opens its
 * dialogs from onAttach.
 */
package com.zensavan.appupdatelib;

import android.app.Activity;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.util.Log;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zensavan.appupdatelib.bean.AppUpdateInfo;
import com.zensavan.appupdatelib.util.Utils;

public class UpdateManager {
    private static final String TAG = "DownloadService";
    private Activity activity;

    public UpdateManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * Works on the activity parameter, not the one given to the constructor. replace on
     * android.R.id.content swaps out any fragment already in that container.
     */
    public void showUpdate(Activity activity, String curentVersion,AppUpdateInfo appUpdateInfo){
        String applicationId = Utils.getApplicationId(activity);
        Log.d(TAG, "applicationId="+applicationId);
        UpdateFragment updateFragment = new UpdateFragment();
        Bundle bundle = new Bundle();
        bundle.putString("curentVersion", curentVersion);
        bundle.putParcelable("appUpdateInfo", appUpdateInfo);
        updateFragment.setArguments(bundle);
        FragmentTransaction fragmentTransaction = activity.getFragmentManager().beginTransaction();
        FragmentTransaction replaceTransaction = fragmentTransaction.replace(android.R.id.content, updateFragment);
        VdsAgent.onFragmentTransactionReplace(fragmentTransaction, android.R.id.content, updateFragment, replaceTransaction);
        // commitAllowingStateLoss does not throw when called after the activity has saved its
        // state, though such a commit can be lost if the activity is later restored.
        replaceTransaction.commitAllowingStateLoss();
    }
}
