package androidx.databinding;

/**
 * In place of the data-binding compiler's output: the mapper DataBindingUtil starts from. It names
 * (by package) the app's DataBinderMapperImpl, which brings in every module's, and the modules'
 * own; each is loaded by name the first time a layout is not found, so those not built yet (see
 * the README's exclusion list) are skipped until they are.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("cn.altanix.manager.app");
        addMapper("com.zensavan.common");
        addMapper("com.zensavan.lib.thrid_party");
        addMapper("com.zensavan.lib_autosize");
        addMapper("com.zensavan.live_lib_resources");
        addMapper("com.zensavan.pictrueselector");
        addMapper("com.zensavan.qianchengboss.module_login");
        addMapper("com.zensavan.qianchengboss.module_main");
        addMapper("com.zensavan.qianchengboss.module_password");
        addMapper("com.zensavan.resources");
        addMapper("com.zensavan.ultraboss.lib.scan");
        addMapper("com.zensavan.zt_livecast");
    }
}
