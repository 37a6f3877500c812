/*
 * Declares the two sides of the home screen's view–presenter split: IPresenter takes requests for
 * home data, data boards, channels, messages and function access, and IView receives the results
 * and screen actions. HomeFragment implements IView.
 */
package com.zensavan.qianchengboss.module_main.home;

import com.zensavan.basic.base.IBaseView;
import com.zensavan.common.interfaces.NormalCallbackListener2;
import com.zensavan.common.model.HomeDataBoardBean;
import com.zensavan.common.model.HomeFunctionBean;
import com.zensavan.common.model.MessageBean;
import com.zensavan.common.model.OrgDataBean;
import com.zensavan.common.model.SaleChannel;
import com.zensavan.common.model.bean.LiveEntranceInfoBean;

import java.util.List;

public class HomeFragmentContract {
    public interface IView extends IBaseView {
        void setDataBoard(List<HomeDataBoardBean> data);

        void setFuntionModule(List<HomeFunctionBean> data);

        void startFunctionPage(HomeFunctionBean item);

        void querySaleChannel();


        void showHomeMsgDialog(List<MessageBean> msgList);

        void setAllOrgName(List<OrgDataBean> listOrgName, List<SaleChannel> listChannel);

        void setSaleChannels(List<SaleChannel> result);

        void setLiveFloat(LiveEntranceInfoBean result);
    }

    public interface IPresenter {
        void loadData();

        void loadFunctionModlue();

        /**
         * checkedId is the date-tab position, e.g. 0 for 近30天.
         */
        void loadDataBoard(int checkedId, SaleChannel channel);

        void checkFunctionAuth(HomeFunctionBean item);

        /**
         * Channels come back through the given listener rather than an IView method; HomeFragment
         * passes uid "0".
         */
        void querySaleChannel(String uid, NormalCallbackListener2<List<SaleChannel>> listener);

        void queryHomeMsg();

        /**
         * HomeFragment uses this for user type 0, passing an organization id.
         */
        void loadDataBoardByOrg(int check, String companyid, SaleChannel saleChannel);
    }
}
