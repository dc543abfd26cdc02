/*
 * Holds one hotel as plain data: identity, contact details, coordinates, description, images and a
 * list of room types. Each RoomTypesBean carries one rate plan of its own plus ratePlanList, whose
 * entries repeat the plan fields without the room name or images. Nested classes that share a
 * simple name are distinct types, so code handling both a room type's plan and a ratePlanList
 * entry must treat their breakfast and cancel-list types separately. Nothing here computes or
 * validates; getters return the stored fields.
 */
package com.talnora.jiangbei.function.hoteletc.entity;

import java.io.Serializable;
import java.util.List;

/**
 * onHotelInfo 的 content：酒店详情、图片和房型（每个房型可带更多价格计划）
 */
public class HotelBean {
    /**
     * Numeric fields read 0 when never set, and reference fields read null.
     */
    private int hotelID;
    private String hotelName;
    private String hotelAddress;
    private String phone;
    /**
     * If never set, both coordinates read 0.0, which is a real point, so an unset pair cannot be
     * told apart from that point by value alone.
     */
    private double latitude;
    private double longitude;
    private String hotelDescription;
    /**
     * Either list may be null, so callers must check before iterating.
     */
    private List<HotelImagesBean> hotelImages;
    /**
     * Each entry describes one room type, in the order the setter was given.
     */
    private List<RoomTypesBean> roomTypes;

    public int getHotelID() {
        return hotelID;
    }

    public void setHotelID(int hotelID) {
        this.hotelID = hotelID;
    }

    public String getHotelName() {
        return hotelName;
    }

    public void setHotelName(String hotelName) {
        this.hotelName = hotelName;
    }

    public String getHotelAddress() {
        return hotelAddress;
    }

    public void setHotelAddress(String hotelAddress) {
        this.hotelAddress = hotelAddress;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getHotelDescription() {
        return hotelDescription;
    }

    public void setHotelDescription(String hotelDescription) {
        this.hotelDescription = hotelDescription;
    }

    public List<HotelImagesBean> getHotelImages() {
        return hotelImages;
    }

    public void setHotelImages(List<HotelImagesBean> hotelImages) {
        this.hotelImages = hotelImages;
    }

    public List<RoomTypesBean> getRoomTypes() {
        return roomTypes;
    }

    public void setRoomTypes(List<RoomTypesBean> roomTypes) {
        this.roomTypes = roomTypes;
    }

    /**
     * Only a path per image, with no isMain field, unlike RoomImagesBean.
     */
    public static class HotelImagesBean {
        private String imgPath;

        public String getImgPath() {
            return imgPath;
        }

        public void setImgPath(String imgPath) {
            this.imgPath = imgPath;
        }

    }

    public static class RoomTypesBean {
        /**
         * RatePlanListBean entries carry their own roomTypeID field, and nothing in this class
         * ties it to this one.
         */
        private int roomTypeID;
        private String name;
        /**
         * This is the room type's own plan, kept as text; further plans sit in ratePlanList.
         */
        private String ratePlanID;
        private String ratePlanName;
        /**
         * Free text stored alongside the structured ratePlanCancelList; the class does not keep
         * the two consistent.
         */
        private String cancelPolicy;
        private BreakfastTypeBean breakfastType;
        private BedTypeBean bedType;
        /**
         * An int that reads 0 if never set.
         */
        private int occupancy;
        /**
         * Both prices are text and must be parsed before comparing or adding.
         */
        private String price;
        private String platformPrice;
        /**
         * Room images exist only on the room type, not on the RatePlanListBean entries.
         */
        private List<RoomImagesBean> roomImages;
        /**
         * Each element is a CancelBean subclass, so it can be passed wherever a CancelBean is
         * expected, including as a Serializable Intent extra.
         */
        private List<RatePlanCancelListBean> ratePlanCancelList;
        /**
         * May be null or empty, independently of the plan fields above, which are set separately.
         */
        private List<RatePlanListBean> ratePlanList;

        public int getRoomTypeID() {
            return roomTypeID;
        }

        public void setRoomTypeID(int roomTypeID) {
            this.roomTypeID = roomTypeID;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRatePlanID() {
            return ratePlanID;
        }

        public void setRatePlanID(String ratePlanID) {
            this.ratePlanID = ratePlanID;
        }

        public String getRatePlanName() {
            return ratePlanName;
        }

        public void setRatePlanName(String ratePlanName) {
            this.ratePlanName = ratePlanName;
        }

        public String getCancelPolicy() {
            return cancelPolicy;
        }

        public void setCancelPolicy(String cancelPolicy) {
            this.cancelPolicy = cancelPolicy;
        }

        public BreakfastTypeBean getBreakfastType() {
            return breakfastType;
        }

        public void setBreakfastType(BreakfastTypeBean breakfastType) {
            this.breakfastType = breakfastType;
        }

        public BedTypeBean getBedType() {
            return bedType;
        }

        public void setBedType(BedTypeBean bedType) {
            this.bedType = bedType;
        }

        public int getOccupancy() {
            return occupancy;
        }

        public void setOccupancy(int occupancy) {
            this.occupancy = occupancy;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPlatformPrice() {
            return platformPrice;
        }

        public void setPlatformPrice(String platformPrice) {
            this.platformPrice = platformPrice;
        }

        public List<RoomImagesBean> getRoomImages() {
            return roomImages;
        }

        public void setRoomImages(List<RoomImagesBean> roomImages) {
            this.roomImages = roomImages;
        }

        public List<RatePlanCancelListBean> getRatePlanCancelList() {
            return ratePlanCancelList;
        }

        public void setRatePlanCancelList(List<RatePlanCancelListBean> ratePlanCancelList) {
            this.ratePlanCancelList = ratePlanCancelList;
        }

        public List<RatePlanListBean> getRatePlanList() {
            return ratePlanList;
        }

        public void setRatePlanList(List<RatePlanListBean> ratePlanList) {
            this.ratePlanList = ratePlanList;
        }

        /**
         * The only nested class here that is Serializable, so room images can go into an Intent
         * extra while the enclosing beans cannot.
         */
        public static class RoomImagesBean implements Serializable {
            /**
             * An int that reads 0 when absent; this class does not interpret its values.
             */
            private int isMain;
            private String imgPath;

            public int getIsMain() {
                return isMain;
            }

            public void setIsMain(int isMain) {
                this.isMain = isMain;
            }

            public String getImgPath() {
                return imgPath;
            }

            public void setImgPath(String imgPath) {
                this.imgPath = imgPath;
            }

        }

        public static class BreakfastTypeBean {
            /**
             * Stored in a field named breakfastTypeName; the breakfast class inside
             * RatePlanListBean uses breakfastName instead.
             */
            private String breakfastTypeName;

            public String getBreakfastTypeName() {
                return breakfastTypeName;
            }

            public void setBreakfastTypeName(String breakfastTypeName) {
                this.breakfastTypeName = breakfastTypeName;
            }

        }

        public static class BedTypeBean {
            /**
             * Shared by both plan shapes: RatePlanListBean declares no bed class of its own, so
             * its bedType uses this one.
             */
            private int bedTypeID;
            private String bedTypeName;

            public int getBedTypeID() {
                return bedTypeID;
            }

            public void setBedTypeID(int bedTypeID) {
                this.bedTypeID = bedTypeID;
            }

            public String getBedTypeName() {
                return bedTypeName;
            }

            public void setBedTypeName(String bedTypeName) {
                this.bedTypeName = bedTypeName;
            }

        }

        /** The same cancel rule as CancelBean. */
        public static class RatePlanCancelListBean extends CancelBean {
        }

        /**
         * Describes one further plan with the same fields as the room type's plan, minus the room
         * name and room images.
         */
        public static class RatePlanListBean {
            private int roomTypeID;
            private String ratePlanID;
            private String ratePlanName;
            private String cancelPolicy;
            /**
             * Inside this class, the name resolves to the nested
             * RatePlanListBean.BreakfastTypeBean below, not to RoomTypesBean's, so its getter is
             * getBreakfastName rather than getBreakfastTypeName.
             */
            private BreakfastTypeBean breakfastType;
            private BedTypeBean bedType;
            /**
             * An int like the room type's occupancy; it reads 0 if never set.
             */
            private int occupancy;
            private String price;
            private String platformPrice;
            /**
             * This also resolves to this class's own nested RatePlanCancelListBean, a type
             * distinct from RoomTypesBean's. A List of one is not assignable to a List of the
             * other, though either can be read as List<? extends CancelBean>.
             */
            private List<RatePlanCancelListBean> ratePlanCancelList;

            public int getRoomTypeID() {
                return roomTypeID;
            }

            public void setRoomTypeID(int roomTypeID) {
                this.roomTypeID = roomTypeID;
            }

            public String getRatePlanID() {
                return ratePlanID;
            }

            public void setRatePlanID(String ratePlanID) {
                this.ratePlanID = ratePlanID;
            }

            public String getRatePlanName() {
                return ratePlanName;
            }

            public void setRatePlanName(String ratePlanName) {
                this.ratePlanName = ratePlanName;
            }

            public String getCancelPolicy() {
                return cancelPolicy;
            }

            public void setCancelPolicy(String cancelPolicy) {
                this.cancelPolicy = cancelPolicy;
            }

            public BreakfastTypeBean getBreakfastType() {
                return breakfastType;
            }

            public void setBreakfastType(BreakfastTypeBean breakfastType) {
                this.breakfastType = breakfastType;
            }

            public BedTypeBean getBedType() {
                return bedType;
            }

            public void setBedType(BedTypeBean bedType) {
                this.bedType = bedType;
            }

            public int getOccupancy() {
                return occupancy;
            }

            public void setOccupancy(int occupancy) {
                this.occupancy = occupancy;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getPlatformPrice() {
                return platformPrice;
            }

            public void setPlatformPrice(String platformPrice) {
                this.platformPrice = platformPrice;
            }

            public List<RatePlanCancelListBean> getRatePlanCancelList() {
                return ratePlanCancelList;
            }

            public void setRatePlanCancelList(List<RatePlanCancelListBean> ratePlanCancelList) {
                this.ratePlanCancelList = ratePlanCancelList;
            }

            /**
             * Shadows RoomTypesBean.BreakfastTypeBean inside this class and holds its name in
             * breakfastName.
             */
            public static class BreakfastTypeBean {
                private String breakfastName;

                public String getBreakfastName() {
                    return breakfastName;
                }

                public void setBreakfastName(String breakfastName) {
                    this.breakfastName = breakfastName;
                }

            }

            /** The same cancel rule as CancelBean. */
            public static class RatePlanCancelListBean extends CancelBean {
            }
        }
    }
}
