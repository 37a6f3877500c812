/*
 * Edits a locally held list of commodity items and then hands it back to the caller. The list
 * arrives in the launching intent and is shown in a vertical list, and a horizontal strip shows at
 * most one main-recommend item taken from it. Edits such as reordering, shelving, selecting and
 * adding change mListCommodity in place and then call autoRefresh. Its refresh listener runs
 * invalidateListData, which renumbers items, clears selections, leaves edit mode and redraws both
 * adapters. Items added in CommodityInsertActivity come back through onActivityResult, and finish
 * always returns the current list with RESULT_OK.
 */
package com.zensavan.zt_livecast.modules.htdbeautiful.goodsmanage.local;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.zensavan.basic.base.IBasePresenter;
import com.zensavan.basic.base.IBaseView;
import com.zensavan.basic.utils.LogUtils;
import com.zensavan.common.base.mvp.BaseMvpActivity;
import com.zensavan.common.dialog.SimpleChooseDialog;
import com.zensavan.common.model.bean.CommodityItemBean;
import com.zensavan.common.utils.ShowUtil;
import com.zensavan.zt_livecast.R;
import com.zensavan.zt_livecast.databinding.ActivityCommodityManageLocalBinding;
import com.zensavan.zt_livecast.modules.htdbeautiful.adapter.CommodityManageAdapterLocal;
import com.zensavan.zt_livecast.modules.htdbeautiful.goodsmanage.CommodityInsertActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CommodityManageLocalActivity extends BaseMvpActivity<IBaseView, IBasePresenter<IBaseView>, ActivityCommodityManageLocalBinding> {

  /**
   * Request code for the CommodityInsertActivity launch; onActivityResult merges added items only
   * when the result carries this code.
   */
  public static final int REQUEST_CODE = 0x1234;
  /**
   * Never reassigned in this class, so the recommend adapter always receives 0.
   */
  private int liveType = 0;
  protected CommodityManageAdapterLocal mAdapter;
  private CommodityManageAdapterLocal mAdapterRecommend;
  /**
   * True while the bottom operation bar is shown; recommend taps in both lists are ignored while
   * it is set. Changed only through toggleEditMode.
   */
  protected boolean flagEditMode = false;
  /**
   * Working list shared by reference with mAdapter through setNewInstance; loadData and
   * onActivityResult can replace it, and finish returns it to the caller.
   */
  protected ArrayList<CommodityItemBean> mListCommodity = new ArrayList<>();
  /**
   * Holds zero or one item, the current main-recommend item; inflateRecommend and
   * localToggleRecommend each rebuild it as a new list.
   */
  protected ArrayList<CommodityItemBean> mListRecommend = new ArrayList<>();

  //预热编辑标记，由启动参数传入，交给主推列表适配器
  private boolean flagEditPreheat = false;

  @Override
  protected ActivityCommodityManageLocalBinding getVB() {
    return ActivityCommodityManageLocalBinding.inflate(getLayoutInflater());
  }

  @Override
  protected void initView() {
    // The preheat flag is read before initHot runs, because initHot passes it to the recommend
    // adapter.
    Intent intent = getIntent();
    if (null != intent) {
      flagEditPreheat = intent.getBooleanExtra("BUNDLE_FLAG_EDITPREHEAT", false);
    }
    viewBinding.recycler.setLayoutManager(new LinearLayoutManager(this));
    // Built on the initial empty list; loadData swaps in the real list later.
    mAdapter = new CommodityManageAdapterLocal(R.layout.item_list_commodity_manage, mListCommodity);
    mAdapter.setFlagOnline(false);
    mAdapter.setFlagHot(false);
    mAdapter.setFlagPredict(true);
    mAdapter.setLiveType(0);
    mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        CommodityItemBean mItemBean = (CommodityItemBean) adapter.getItem(position);
        if (null == mItemBean) {
          return;
        }
        if (view.getId() == R.id.btn_recommend) {
          if (flagEditMode) {
            return;
          }
          //下架  未主推 直接return  ps 上架可以主推
          if (!mItemBean.isShelvesStatusBool() && !mItemBean.isHotRecommend()) {
            ShowUtil.showToast(getApplicationContext(), "下架商品无法主推");
            return;
          }
          // Flips this item's hot flag and clears the flag on all other items, so at most one item
          // stays recommended.
          localToggleRecommend(mItemBean);
        }
        if (view.getId() == R.id.ll_root) {
          try {
            View viewSelection = view.findViewById(R.id.image_selection);
            // Selection toggles only while the row's selection marker is visible. Afterwards the
            // select-all box is checked exactly when every item is selected: 3 of 3 selected
            // checks it, 2 of 3 clears it.
            if (viewSelection.getVisibility() == View.VISIBLE) {
              try {
                boolean old = mItemBean.isSelect;
                mItemBean.isSelect = !mItemBean.isSelect;
                adapter.notifyItemChanged(position);
                int count = 0;
                for (CommodityItemBean data : mListCommodity) {
                  if (data.isSelect) {
                    count++;
                  }
                }
                viewBinding.btnSelectAll.setChecked(count == mListCommodity.size());
              } catch (Exception e) {
                e.printStackTrace();
              }
            }
          } catch (Exception e) {
            e.printStackTrace();
          }
        }

      }
    });
    // A long press opens an operation dialog for shelving and for moving the item by one place. It
    // returns false, leaving the press unconsumed, when the item is missing or its SKU id is
    // empty.
    mAdapter.setOnItemChildLongClickListener((adapter, view, position) -> {
      try {
        CommodityItemBean mItemBean = (CommodityItemBean) adapter.getItem(position);
        if (null == mItemBean) {
          return false;
        }
        String goodsId = mItemBean.getSkuId();
        if (TextUtils.isEmpty(goodsId)) {
          ShowUtil.showToast(getApplicationContext(), "该商品ID为空，无法操作！");
          return false;
        }
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(getContext());
        View mOperateView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_commodity_operate, null);
        Dialog dialog = mBuilder.create();
        dialog.show();
        dialog.getWindow().setContentView(mOperateView);
        TextView btnShelves = mOperateView.findViewById(R.id.btn_shelves);
        // The button offers the opposite of the current shelf state and passes that target state
        // to shalvesStatus, which asks for confirmation only when taking the item off shelf.
        String shelvesHint = ((CommodityItemBean) adapter.getItem(position)).isShelvesStatusBool() ? "下架" : "上架";
        btnShelves.setText(shelvesHint);
        btnShelves.setOnClickListener(v -> {
          dialog.dismiss();
          List<CommodityItemBean> list = new ArrayList<>();
          list.add(mItemBean);
          shalvesStatus(list, !mItemBean.isShelvesStatusBool());
        });
        //上移
        mOperateView.findViewById(R.id.btn_move_up).setOnClickListener(v -> {
          dialog.dismiss();
          // position is the index captured at long-press time; type 1 swaps the item with the one
          // above it.
          moveUpMoveDown(goodsId, 1, mItemBean, position);
        });
        //下移
        mOperateView.findViewById(R.id.btn_move_down).setOnClickListener(v -> {
          dialog.dismiss();
          moveUpMoveDown(goodsId, -1, mItemBean, position);
        });
      } catch (Exception e) {
        e.printStackTrace();
      }
      return true;
    });
    viewBinding.recycler.setAdapter(mAdapter);
    // initHot has to run after the preheat flag is read above.
    initHot();
  }

  protected void initHot() {
    viewBinding.recyclerHot.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    mAdapterRecommend = new CommodityManageAdapterLocal(R.layout.item_list_commodity_manage, mListRecommend);
    mAdapterRecommend.setFlagOnline(false);
    mAdapterRecommend.setFlagHot(true);
    // The preheat flag from the launching intent sets the recommend adapter's predict mode, while
    // the main adapter always uses true.
    mAdapterRecommend.setFlagPredict(flagEditPreheat);
    mAdapterRecommend.setLiveType(liveType);
    mAdapterRecommend.setOnItemChildClickListener((adapter, view, position) -> {
      if (view.getId() == R.id.btn_recommend) {
        if (flagEditMode) {
          return;
        }
        // The strip only ever holds a hot item, so tapping recommend here clears its flag, which
        // empties the strip and hides it.
        localToggleRecommend((CommodityItemBean) adapter.getItem(position));
      }
    });
    viewBinding.recyclerHot.setAdapter(mAdapterRecommend);
  }

  @Override
  protected void initListener() {
    viewBinding.btnBack.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onBackPressed();
      }
    });
    viewBinding.btnEdit.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Edit mode cannot be entered or left while the list is null or empty.
        if (mListCommodity != null && !mListCommodity.isEmpty()) {
          toggleEditMode(!flagEditMode);
        } else {
          showToast("列表不能为空");
        }
      }
    });
    viewBinding.btnAdd.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        LogUtils.i(" viewBinding.btnAdd mListCommodity", "mListCommodity:" + mListCommodity.size());
        Intent intent = new Intent(CommodityManageLocalActivity.this, CommodityInsertActivity.class);
        // Sends the current list and its size to the insert screen; its result comes back in
        // onActivityResult under REQUEST_CODE.
        intent.putExtra("BUNDLE_DATA_ADDED", mListCommodity);
        intent.putExtra("BUNDLE_COUNT", mListCommodity.size());
        startActivityForResult(intent, REQUEST_CODE);
      }
    });
    viewBinding.llCheckBox.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Inverts the current check state, which selects or clears every item.
        toggleSelectAll(!viewBinding.btnSelectAll.isChecked());
      }
    });
    viewBinding.btnSetTop.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Moving is refused when every item is selected. Otherwise the selected items, in list
        // order, are removed and reinserted at the front, e.g. [A,B*,C,D*] becomes [B,D,A,C].
        int count = 0;
        for (int i = 0; i < mListCommodity.size(); i++) {
          if (mListCommodity.get(i).isSelect) {
            count++;
          }
        }
        if (count == mListCommodity.size()) {
          showToast("全选不能置顶");
        } else if (mListCommodity.size() > 0) {
          List<CommodityItemBean> list = getCheckedList();
          // Removing an empty selection changes nothing, so the list is still intact when the
          // empty check below returns.
          mListCommodity.removeAll(list);
          if (list.isEmpty()) {
            showToast("请选择要置顶的商品！");
            return;
          }
          mListCommodity.addAll(0, list);
          showToast("置顶成功！");
          // autoRefresh leads to invalidateListData, which renumbers the new order and clears
          // selections.
          viewBinding.refreshLayout.autoRefresh();
        } else {
          showToast("列表不能为空");
        }
      }
    });
    viewBinding.btnSetBottom.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        int count = 0;
        for (int i = 0; i < mListCommodity.size(); i++) {
          if (mListCommodity.get(i).isSelect) {
            count++;
          }
        }
        if (count == mListCommodity.size()) {
          showToast("全选不能置底");
        } else if (mListCommodity.size() > 0) {
          List<CommodityItemBean> list = getCheckedList();
          mListCommodity.removeAll(list);
          if (list.isEmpty()) {
            showToast("请选择要置底的商品！");
            return;
          }
          // Appends the selected items at the end, e.g. [A*,B,C*,D] becomes [B,D,A,C].
          mListCommodity.addAll(list);
          showToast("置底成功！");
          viewBinding.refreshLayout.autoRefresh();
        } else {
          showToast("列表不能为空");
        }
      }
    });
    viewBinding.btnShalvesUp.setOnClickListener(v -> {
      // Acts on all selected items. With nothing selected, putting on shelf just refreshes the
      // list, while taking off shelf still asks for confirmation first.
      shalvesStatus(getCheckedList(), true);
    });
    viewBinding.btnShalvesDown.setOnClickListener(v -> {
      shalvesStatus(getCheckedList(), false);
    });
    viewBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
        // This listener is the central redraw point: the autoRefresh call after each list edit
        // reaches the list through here.
        invalidateListData();
      }
    });
  }


  private List<CommodityItemBean> getCheckedList() {
    List<CommodityItemBean> list = new ArrayList<>();
    if (mListCommodity.size() == 0) {
      return list;
    }
    // Walks backwards and inserts at index 0, so the result keeps list order: selected indexes 1
    // and 3 give [item1, item3].
    for (int i = mListCommodity.size() - 1; i >= 0; i--) {
      if (mListCommodity.get(i).isSelect) {
        list.add(0, mListCommodity.get(i));
      }
    }
    return list;
  }

  @Override
  protected void loadData() {
    // Replaces the field with the list from the launching intent, so mAdapter must already exist
    // from initView. A missing intent or extra gives an empty list.
    mListCommodity = null == getIntent() ? null : (ArrayList<CommodityItemBean>) getIntent().getSerializableExtra("BUNDLE_DATA_ADDED");
    if (mListCommodity == null) {
      mListCommodity = new ArrayList<>();
    }
    mAdapter.setNewInstance(mListCommodity);
    // Rebuilds the strip from the first hot item in the loaded list.
    inflateRecommend();
    viewBinding.textTotal.setText("(" + mListCommodity.size() + ")");
    // Triggers invalidateListData, which numbers the loaded items and sets the placeholder.
    viewBinding.refreshLayout.autoRefresh();
  }

  protected void inflateRecommend() {
    mListRecommend = new ArrayList<>();
    CommodityItemBean hotCommodity = null;
    if (mListCommodity != null) {
      for (CommodityItemBean data : mListCommodity) {
        // Only the first hot item is used, even if several are flagged.
        if (data.isHotRecommend()) {
          hotCommodity = data;
          break;
        }
      }
    }
    if (hotCommodity != null && hotCommodity.isHotRecommend()) {
      mListRecommend.add(hotCommodity);
    }
    mAdapterRecommend.setNewInstance(mListRecommend);
    mAdapterRecommend.notifyDataSetChanged();
    mAdapter.notifyDataSetChanged();
    viewBinding.divider.setVisibility(mListRecommend.size() > 0 ? View.VISIBLE : View.GONE);
    viewBinding.recyclerHot.setVisibility(mListRecommend.size() > 0 ? View.VISIBLE : View.GONE);
  }

  private void shalvesStatus(List<CommodityItemBean> list, boolean added) {
    // Taking items off shelf waits for the right-hand confirm button, while putting them on shelf
    // applies at once. The status is stored as 1 for on shelf and 0 for off.
    if (!added) {
      new SimpleChooseDialog(getContext(), "是否确认下架商品？", "", new SimpleChooseDialog.OnActionButtonClick() {
        @Override
        public void onLeftActionClick(DialogInterface dialog, View view) {
          dialog.dismiss();
        }

        @Override
        public void onRightActionClick(DialogInterface dialog, View view) {
          for (CommodityItemBean bean : list) {
            bean.setShelvesStatus(added ? 1 : 0);
          }
          // The change is applied and redrawn only on confirm; the left button leaves the items
          // untouched.
          invalidateListData();
          dialog.dismiss();
        }
      }, "暂不下架", "确认下架").show();
      return;
    }
    for (CommodityItemBean bean : list) {
      bean.setShelvesStatus(added ? 1 : 0);
    }
    invalidateListData();
  }

  /**
   * Switches the operation bar, the button text and the adapter's edit flag together; selections
   * are not cleared here.
   */
  protected void toggleEditMode(boolean edit) {
    if (!edit) {
      viewBinding.relativeOperation.setVisibility(View.GONE);
      viewBinding.btnEdit.setText("编辑");
      mAdapter.setFlagEditMode(false);
      mAdapter.notifyDataSetChanged();
      flagEditMode = false;
    } else {
      viewBinding.relativeOperation.setVisibility(View.VISIBLE);
      viewBinding.btnEdit.setText("完成");
      mAdapter.setFlagEditMode(true);
      mAdapter.notifyDataSetChanged();
      flagEditMode = true;
    }
  }

  /**
   * Marks every item, redraws, then sets the select-all box to match the requested state.
   */
  protected void toggleSelectAll(boolean checkAll) {
    if (checkAll) {
      for (int i = 0; i < mListCommodity.size(); i++) {
        mListCommodity.get(i).isSelect = true;
      }
      mAdapter.notifyDataSetChanged();
    } else {
      for (int i = 0; i < mListCommodity.size(); i++) {
        mListCommodity.get(i).isSelect = false;
      }
      mAdapter.notifyDataSetChanged();
    }
    viewBinding.btnSelectAll.setChecked(checkAll);
  }

  /**
   * 刷新数据，重新编号并清除选中状态
   */
  public void invalidateListData() {
    // Leaving edit mode first means every refresh also closes the operation bar.
    toggleEditMode(false);
    // Numbers follow list position starting at 1 and are stored as strings in both sort fields: a
    // 3-item list gets "1", "2", "3".
    int serial = 1;
    for (int i = 0; i < mListCommodity.size(); i++) {
      CommodityItemBean item = mListCommodity.get(i);
      item.setGoodsSort(String.valueOf(serial));
      item.setLocalSerial(item.getGoodsSort());
      item.isSelect = false;
      serial++;
    }
    mAdapter.notifyDataSetChanged();
    mAdapterRecommend.notifyDataSetChanged();
    // An empty list swaps the recycler for the placeholder.
    viewBinding.clPlaceholder.setVisibility(mListCommodity.isEmpty() ? View.VISIBLE : View.GONE);
    viewBinding.recycler.setVisibility(mListCommodity.isEmpty() ? View.GONE : View.VISIBLE);
    viewBinding.textTotal.setText("(" + mListCommodity.size() + ")");
    // Ends the refresh started by autoRefresh or by a pull gesture.
    viewBinding.refreshLayout.finishRefresh();
  }

  /**
   * 本地设定主推
   */
  protected void localToggleRecommend(CommodityItemBean data) {
    try {
      mListRecommend = new ArrayList<>();
      // The flag is flipped first, so the item ends up in the strip only when it was not hot
      // before.
      data.setHotGoodsFlag(data.isHotRecommend() ? 0 : 1);
      if (data != null && data.isHotRecommend()) {
        mListRecommend.add(data);
      }
      mAdapterRecommend.setNewInstance(mListRecommend);
      mAdapterRecommend.notifyDataSetChanged();
      // Clearing the flag on every other item in the main list keeps at most one hot item; the
      // strip list holds just this item or nothing.
      for (CommodityItemBean item : mAdapter.getData()) {
        if (!item.equals(data)) {
          item.setHotGoodsFlag(0);
        }
      }
      mAdapter.notifyDataSetChanged();
      // The divider and the strip are hidden together when nothing is recommended.
      viewBinding.divider.setVisibility(mListRecommend.size() > 0 ? View.VISIBLE : View.GONE);
      viewBinding.recyclerHot.setVisibility(mListRecommend.size() > 0 ? View.VISIBLE : View.GONE);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * type=1上移一位，type=-1下移一位
   */
  public void moveUpMoveDown(String skuId, int type, CommodityItemBean mItemBean, int position) {
    // Swaps the item with a neighbour in place; the first row cannot move up, the last row cannot
    // move down, and any other type does nothing. For example, moving position 2 up swaps indexes
    // 2 and 1.
    switch (type) {
      case -1:
        if ((position + 1) == mListCommodity.size()) {
          return;
        }
        indexExChange(mListCommodity, position, position + 1); //把当前下标商品与后一下标商品交换
        viewBinding.refreshLayout.autoRefresh();
        break;
      case 1:
        if (position == 0) {
          return;
        }
        indexExChange(mListCommodity, position, position - 1);//把当前下标商品与前一下标商品交换
        viewBinding.refreshLayout.autoRefresh();
        break;
    }

  }

  /**
   * 交换元素的位置
   *
   * @param firstIndex 元素的位置下标
   * @param secondIndex 元素的位置下标
   */
  public static <T> List<T> indexExChange(List<T> list, int firstIndex, int secondIndex) {
    // Swaps in place and returns the same list; both indexes must be within range.
    T firstObject = list.get(firstIndex);
    T secondObject = list.get(secondIndex);
    list.set(firstIndex, secondObject);
    list.set(secondIndex, firstObject);
    return list;
  }

  @Override
  public void finish() {
    // Every exit, including the back button, returns the current list with RESULT_OK.
    Intent intent = new Intent();
    intent.putExtra("BUNDLE_DATA_ADDED", mListCommodity);
    setResult(RESULT_OK, intent);
    super.finish();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
      if (data == null) {
        return;
      }
      ArrayList<CommodityItemBean> addedCommodities = (ArrayList<CommodityItemBean>) data.getSerializableExtra("BUNDLE_DATA_ADDED");
      // Reversing, then inserting at indexes 0, 1, 2 and so on, puts the added items at the front
      // in reversed order: a result of [A,B,C] makes the list start C,B,A.
      Collections.reverse(addedCommodities);
      if (mListCommodity == null) {
        mListCommodity = new ArrayList<>();
      }
      for (int i = 0; i < addedCommodities.size(); i++) {
        mListCommodity.add(i, addedCommodities.get(i));
      }
      // Rebinds the adapter, since the list field may have just been created.
      mAdapter.setNewInstance(mListCommodity);
      viewBinding.refreshLayout.autoRefresh();
    }
  }
}
