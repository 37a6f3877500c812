// Stand-in for Weex's InitConfig: the adapters the app hands the engine at initialisation.
package org.apache.weex;

import org.apache.weex.adapter.IWXImgLoaderAdapter;
import org.apache.weex.adapter.IWXUserTrackAdapter;

public class InitConfig {
    private IWXImgLoaderAdapter imgAdapter;
    private IWXUserTrackAdapter utAdapter;

    private InitConfig() {
    }

    public IWXImgLoaderAdapter getImgAdapter() {
        return imgAdapter;
    }

    public IWXUserTrackAdapter getUtAdapter() {
        return utAdapter;
    }

    /**
     * Only the image and user-track adapters can be set in this stub, while Weex's Builder also
     * takes others, such as HTTP and storage adapters.
     */
    public static class Builder {
        private IWXImgLoaderAdapter imgAdapter;
        private IWXUserTrackAdapter utAdapter;

        public Builder setImgAdapter(IWXImgLoaderAdapter imgAdapter) {
            this.imgAdapter = imgAdapter;
            return this;
        }

        public Builder setUtAdapter(IWXUserTrackAdapter utAdapter) {
            this.utAdapter = utAdapter;
            return this;
        }

        public InitConfig build() {
            InitConfig config = new InitConfig();
            config.imgAdapter = imgAdapter;
            config.utAdapter = utAdapter;
            return config;
        }
    }
}
