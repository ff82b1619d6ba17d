/*
 * Holds one ItemBean and a Message string: ItemBean carries scalar fields, several string lists
 * and nested beans for comments, SkuListBean entries, a chosen area and brand info.
 * GongGaoListBean sits on the outer class but is referenced only from ItemBean's list. Every
 * accessor is a plain read or write of one field, so nothing keeps fields consistent with each
 * other; for example, CommentCount is not derived from ItemComments. Unset references read as
 * null, unset ints as 0 and the primitive boolean as false.
 */
package com.raltenia.cakell.bean;

import com.raltenia.cakell.base.BaseResult;

import java.io.Serializable;
import java.util.List;

public class GoodsDetailBean extends BaseResult implements Serializable {

    /**
     * Static, so it can be created without a GoodsDetailBean instance. Declaring fields below
     * their accessors, as with GongGaoList and ItemImages, changes nothing, because a method can
     * use any field of its class wherever that field is declared.
     */
    public static class ItemBean implements Serializable {

        private String ItemCode;
        private String Name;
        private String Introduction;
        /**
         * Kept as an int, unlike the string-typed Sale and CommentCount, so a fractional amount
         * cannot be held here.
         */
        private int Price;
        private String Ingredients;
        private String Preservation;
        private boolean IsDistribution;
        private int CartNum;
        private String Sale;
        private String ItemType;
        private List<SkuListBean> SkuList;
        private ChoosedAreaBean ChoosedArea;
        private ItemBrandInfoBean ItemBrandInfo;
        private String SkuName;
        private String ShowCityTips;
        /**
         * A boxed Boolean, so it can be null as well as true or false; code that assigns
         * getCollect() to a boolean unboxes it and throws NullPointerException when it is null.
         */
        private Boolean IsCollect;

        /**
         * Returns the stored list itself, so edits made through it change this bean; the same
         * holds for every list getter and setter here, none of which copies.
         */
        public List<GongGaoListBean> getGongGaoList() {
            return GongGaoList;
        }

        public void setGongGaoList(List<GongGaoListBean> gongGaoList) {
            GongGaoList = gongGaoList;
        }

        private CommentsBean Comments;
        private List<GongGaoListBean> GongGaoList;

        public CommentsBean getComments() {
            return Comments;
        }

        public void setComments(CommentsBean comments) {
            Comments = comments;
        }


        /**
         * Static nested class holding the comment summary. CommentCount is a string, so getting a
         * number out of it needs parsing by the caller, and nothing ties it to the size of
         * ItemComments.
         */
        public static class CommentsBean implements Serializable {
            private String CommentCount;
            private String CommentLink;
            private List<ItemCommentsBean> ItemComments;

            public String getCommentCount() {
                return CommentCount;
            }

            public void setCommentCount(String commentCount) {
                CommentCount = commentCount;
            }

            public String getCommentLink() {
                return CommentLink;
            }

            public void setCommentLink(String commentLink) {
                CommentLink = commentLink;
            }

            public List<ItemCommentsBean> getItemComments() {
                return ItemComments;
            }

            public void setItemComments(List<ItemCommentsBean> itemComments) {
                ItemComments = itemComments;
            }

            /**
             * Not static, so creating one directly needs an enclosing instance, as in comments.new
             * ItemCommentsBean(). Each instance keeps a hidden reference to that CommentsBean,
             * which Java serialization writes along with it.
             */
            public class ItemCommentsBean implements Serializable {

                private String UserHeadImg;
                private String NickName;
                /**
                 * An int with no range enforced; an absent grade reads as 0.
                 */
                private int CommentGrade;
                private String CommentContent;
                private String CommentAddress;
                /**
                 * Each entry is one string; the list is null until set, so check it before
                 * iterating.
                 */
                private List<String> CommentImgs;

                public String getUserHeadImg() {
                    return UserHeadImg;
                }

                public void setUserHeadImg(String userHeadImg) {
                    UserHeadImg = userHeadImg;
                }

                public String getNickName() {
                    return NickName;
                }

                public void setNickName(String nickName) {
                    NickName = nickName;
                }

                public int getCommentGrade() {
                    return CommentGrade;
                }

                public void setCommentGrade(int commentGrade) {
                    CommentGrade = commentGrade;
                }

                public String getCommentContent() {
                    return CommentContent;
                }

                public void setCommentContent(String commentContent) {
                    CommentContent = commentContent;
                }

                public String getCommentAddress() {
                    return CommentAddress;
                }

                public void setCommentAddress(String commentAddress) {
                    CommentAddress = commentAddress;
                }

                public List<String> getCommentImgs() {
                    return CommentImgs;
                }

                public void setCommentImgs(List<String> commentImgs) {
                    CommentImgs = commentImgs;
                }
            }
        }

        public String getSale() {
            return Sale;
        }

        public void setSale(String sale) {
            Sale = sale;
        }

        public String getItemType() {
            return ItemType;
        }

        public void setItemType(String itemType) {
            ItemType = itemType;
        }

        public List<SkuListBean> getSkuList() {
            return SkuList;
        }

        public void setSkuList(List<SkuListBean> skuList) {
            SkuList = skuList;
        }

        public ChoosedAreaBean getChoosedArea() {
            return ChoosedArea;
        }

        public void setChoosedArea(ChoosedAreaBean choosedArea) {
            ChoosedArea = choosedArea;
        }

        public ItemBrandInfoBean getItemBrandInfo() {
            return ItemBrandInfo;
        }

        public void setItemBrandInfo(ItemBrandInfoBean itemBrandInfo) {
            ItemBrandInfo = itemBrandInfo;
        }


        /**
         * Static, so an instance needs no enclosing ItemBean; it holds only four strings.
         */
        public static class ItemBrandInfoBean implements Serializable {
            private String BrandCode;
            private String LogoPic;
            private String BrandName;
            private String BrandIntro;

            public String getBrandCode() {
                return BrandCode;
            }

            public void setBrandCode(String brandCode) {
                BrandCode = brandCode;
            }

            public String getLogoPic() {
                return LogoPic;
            }

            public void setLogoPic(String logoPic) {
                LogoPic = logoPic;
            }

            public String getBrandName() {
                return BrandName;
            }

            public void setBrandName(String brandName) {
                BrandName = brandName;
            }

            public String getBrandIntro() {
                return BrandIntro;
            }

            public void setBrandIntro(String brandIntro) {
                BrandIntro = brandIntro;
            }
        }

        /**
         * The get/set pair is named collect while the field is IsCollect, so code that finds
         * properties by accessor names sees collect, whereas code that reads fields directly sees
         * IsCollect.
         */
        public Boolean getCollect() {
            return IsCollect;
        }

        public void setCollect(Boolean collect) {
            IsCollect = collect;
        }

        /**
         * Not static, like ItemCommentsBean: creating one outside ItemBean needs an ItemBean
         * instance, as in item.new ChoosedAreaBean(), and serializing it also writes that
         * enclosing ItemBean.
         */
        public class ChoosedAreaBean implements Serializable {

            private String Area;
            private String City;
            private String Province;
            private String AreaCode;

            public String getArea() {
                return Area;
            }

            public void setArea(String Area) {
                this.Area = Area;
            }

            public String getCity() {
                return City;
            }

            public void setCity(String City) {
                this.City = City;
            }

            public String getProvince() {
                return Province;
            }

            public void setProvince(String Province) {
                this.Province = Province;
            }

            public String getAreaCode() {
                return AreaCode;
            }

            public void setAreaCode(String AreaCode) {
                this.AreaCode = AreaCode;
            }
        }

        public String getItemCode() {
            return ItemCode;
        }

        public void setItemCode(String ItemCode) {
            this.ItemCode = ItemCode;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getIntroduction() {
            return Introduction;
        }

        public void setIntroduction(String Introduction) {
            this.Introduction = Introduction;
        }

        public int getPrice() {
            return Price;
        }

        public void setPrice(int Price) {
            this.Price = Price;
        }

        public String getIngredients() {
            return Ingredients;
        }

        public void setIngredients(String Ingredients) {
            this.Ingredients = Ingredients;
        }

        public String getPreservation() {
            return Preservation;
        }

        public void setPreservation(String Preservation) {
            this.Preservation = Preservation;
        }

        /**
         * The accessor name is "is" followed by the field name; a missing value reads as false.
         */
        public boolean isIsDistribution() {
            return IsDistribution;
        }

        public void setIsDistribution(boolean IsDistribution) {
            this.IsDistribution = IsDistribution;
        }

        /**
         * Defaults to 0 when never set.
         */
        public int getCartNum() {
            return CartNum;
        }

        public void setCartNum(int CartNum) {
            this.CartNum = CartNum;
        }

        public List<String> getItemImages() {
            return ItemImages;
        }

        public void setItemImages(List<String> ItemImages) {
            this.ItemImages = ItemImages;
        }

        public List<String> getGraphicDetails() {
            return GraphicDetails;
        }

        public void setGraphicDetails(List<String> GraphicDetails) {
            this.GraphicDetails = GraphicDetails;
        }

        private List<String> ItemImages;
        private List<String> GraphicDetails;
        /**
         * Like ItemImages and GraphicDetails, a list of plain strings that is null until set.
         */
        private List<String> CakeInfo;

        public List<String> getCakeInfo() {
            return CakeInfo;
        }

        public void setCakeInfo(List<String> CakeInfo) {
            this.CakeInfo = CakeInfo;
        }

        public String getSkuName() {
            return SkuName;
        }

        public void setSkuName(String skuName) {
            SkuName = skuName;
        }

        public String getShowCityTips() {
            return ShowCityTips;
        }

        public void setShowCityTips(String showCityTips) {
            ShowCityTips = showCityTips;
        }
    }

    /**
     * Stored on this class itself; getMessage and setMessage read and write only this field.
     */
    private String Message;
    private ItemBean Item;

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    /**
     * Returns null until setItem is called, so callers going on to item fields should check it
     * first.
     */
    public ItemBean getItem() {
        return Item;
    }

    public void setItem(ItemBean Item) {
        this.Item = Item;
    }

    /**
     * Static nested class on the outer type; ItemBean refers to it by its simple name, which Java
     * resolves because both are members of GoodsDetailBean.
     */
    public static class GongGaoListBean implements Serializable {

        private String ImaUrl;
        private String Tit1;
        private String Tit2;

        public String getImaUrl() {
            return ImaUrl;
        }

        public void setImaUrl(String imaUrl) {
            ImaUrl = imaUrl;
        }

        public String getTit1() {
            return Tit1;
        }

        public void setTit1(String tit1) {
            Tit1 = tit1;
        }

        public String getTit2() {
            return Tit2;
        }

        public void setTit2(String tit2) {
            Tit2 = tit2;
        }
    }
}
