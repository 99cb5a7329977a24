/*
 * Reaches the home banner entries through nested wrappers: data, index, cate and banner, then the
 * cates list. Each entry has a savename and a redirect_url.
 */
package com.zenvania.xingshanle.bean.index;

import java.util.List;

/**
 * 首页轮播
 */
public class MainBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Every step of getData().getIndex().getCate().getBanner().getCates() can return null, so
         * callers must check each level before reaching the list.
         */
        private IndexBean index;

        public IndexBean getIndex() {
            return index;
        }

        public static class IndexBean {
            private CateBean cate;

            public CateBean getCate() {
                return cate;
            }

            public static class CateBean {
                private BannerBean banner;

                public BannerBean getBanner() {
                    return banner;
                }

                public static class BannerBean {
                    private List<CatesBean> cates;

                    public List<CatesBean> getCates() {
                        return cates;
                    }

                    public static class CatesBean {
                        private String savename;
                        /**
                         * redirect_url is a plain string; nothing here checks that it is non-empty
                         * or well formed.
                         */
                        private String redirect_url;

                        public String getSavename() {
                            return savename;
                        }

                        public String getRedirect_url() {
                            return redirect_url;
                        }
                    }
                }
            }
        }
    }
}
