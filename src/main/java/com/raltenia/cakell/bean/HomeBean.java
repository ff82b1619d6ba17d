package com.raltenia.cakell.bean;

import com.raltenia.cakell.base.BaseResult;

import java.io.Serializable;
import java.util.List;

/**
 * 首页 data for a city. Cached with ACache, so every class here is Serializable.
 */
public class HomeBean extends BaseResult implements Serializable {

    private GongGaoBean GongGao;
    private List<BannerListBean> BannerList;
    private List<ProcateListBean> ProcateList;
    private List<LoveListBean> LoveList;
    private List<TasteListBean> TasteList;
    private HotProductBean HotProduct;
    private List<BrandCakeListBean> BrandCakeList;

    public GongGaoBean getGongGao() {
        return GongGao;
    }

    public List<BannerListBean> getBannerList() {
        return BannerList;
    }

    public List<ProcateListBean> getProcateList() {
        return ProcateList;
    }

    public List<LoveListBean> getLoveList() {
        return LoveList;
    }

    public List<TasteListBean> getTasteList() {
        return TasteList;
    }

    public HotProductBean getHotProduct() {
        return HotProduct;
    }

    public List<BrandCakeListBean> getBrandCakeList() {
        return BrandCakeList;
    }

    /**
     * 公告 bar: icon and two lines of text.
     */
    public static class GongGaoBean implements Serializable {
        private String ImgUrl;
        private String Tit1;
        private String Tit2;

        public String getImgUrl() {
            return ImgUrl;
        }

        public String getTit1() {
            return Tit1;
        }

        public String getTit2() {
            return Tit2;
        }
    }

    /**
     * One banner slide. NavigateType: "list" / "search" (Type, Keyword, OrderBy), "brand" (Type),
     * "product" (ItemCode), "h5" (Url).
     */
    public static class BannerListBean implements Serializable {
        private String Image;
        private String NavigateType;
        private String Type;
        private String Keyword;
        private int OrderBy;
        private String ItemCode;
        private String Url;

        public String getImage() {
            return Image;
        }

        public String getNavigateType() {
            return NavigateType;
        }

        public String getType() {
            return Type;
        }

        public String getKeyword() {
            return Keyword;
        }

        public int getOrderBy() {
            return OrderBy;
        }

        public String getItemCode() {
            return ItemCode;
        }

        public String getUrl() {
            return Url;
        }
    }

    /**
     * 专属类型 tile; Type, Keyword and OrderBy open the goods list.
     */
    public static class ProcateListBean implements Serializable {
        private String Image;
        private String Title;
        private String Type;
        private String Keyword;
        private String OrderBy;

        public String getImage() {
            return Image;
        }

        public String getTitle() {
            return Title;
        }

        public String getType() {
            return Type;
        }

        public String getKeyword() {
            return Keyword;
        }

        public String getOrderBy() {
            return OrderBy;
        }
    }

    /**
     * 送给谁 tile; Type and Keyword open the goods list.
     */
    public static class LoveListBean implements Serializable {
        private String Image;
        private String Title;
        private String Type;
        private String Keyword;

        public String getImage() {
            return Image;
        }

        public String getTitle() {
            return Title;
        }

        public String getType() {
            return Type;
        }

        public String getKeyword() {
            return Keyword;
        }
    }

    /**
     * 发现口味 tile (HomeFlavorAdapter); Type and Keyword open the goods list.
     */
    public static class TasteListBean implements Serializable {
        private String Image;
        private String Title;
        private String Type;
        private String Keyword;

        public String getImage() {
            return Image;
        }

        public String getTitle() {
            return Title;
        }

        public String getType() {
            return Type;
        }

        public String getKeyword() {
            return Keyword;
        }
    }

    /**
     * 热门商品 block: title and products.
     */
    public static class HotProductBean implements Serializable {
        private String Title;
        private List<ListBean> List;

        public String getTitle() {
            return Title;
        }

        public List<ListBean> getList() {
            return List;
        }

        public static class ListBean implements Serializable {
            private String ItemCode;
            private String Name;
            private String Image;
            private String Price;
            /**
             * Number sold, as text; "0" hides the label.
             */
            private String Sales;
            private String BrandName;
            private String PreBookingTips;

            public String getItemCode() {
                return ItemCode;
            }

            public String getName() {
                return Name;
            }

            public String getImage() {
                return Image;
            }

            public String getPrice() {
                return Price;
            }

            public String getSales() {
                return Sales;
            }

            public String getBrandName() {
                return BrandName;
            }

            public String getPreBookingTips() {
                return PreBookingTips;
            }
        }
    }

    /**
     * 品牌 tile; Type is the brand's type code for the goods list.
     */
    public static class BrandCakeListBean implements Serializable {
        private String Image;
        private String Type;

        public String getImage() {
            return Image;
        }

        public String getType() {
            return Type;
        }
    }
}
