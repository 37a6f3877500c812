/*
 * One assistant entry with a selection flag, compared by id.
 */
package com.zensavan.common.model.bean;

/**
 * 直播助手 业务类
 */
public class LiveAssistBean {
    public String id;
    public String headPicUrl;//头像
    public String name;//姓名
    public String mobile;//手机号码
    public boolean isSelect;// 是否选中

    @Override
    public boolean equals(Object obj) {
        // name, mobile and isSelect are ignored, so contains or remove on a collection finds an
        // entry by id alone; two null ids count as equal.
        if (!(obj instanceof LiveAssistBean)) return false;
        LiveAssistBean bean = (LiveAssistBean) obj;
        return id == null ? bean.id == null : id.equals(bean.id);
    }

    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }

    public LiveAssistBean() {
    }

    public LiveAssistBean(String id) {
        this.id = id;
    }
}
