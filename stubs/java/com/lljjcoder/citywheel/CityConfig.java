/*
 * Stand-in for citypickerview's CityConfig: what the picker shows and where it starts.
 */
package com.lljjcoder.citywheel;

public class CityConfig {

    public enum WheelType {
        PRO, PRO_CITY, PRO_CITY_DIS
    }

    String title;
    int visibleItems;
    String province;
    String city;
    String district;
    boolean provinceCyclic;
    boolean cityCyclic;
    boolean districtCyclic;
    WheelType wheelType = WheelType.PRO_CITY_DIS;

    public String getTitle() {
        return title;
    }

    public String getDefaultProvince() {
        return province;
    }

    public String getDefaultCity() {
        return city;
    }

    public String getDefaultDistrict() {
        return district;
    }

    public boolean isCyclic(int wheel) {
        return wheel == 0 ? provinceCyclic : wheel == 1 ? cityCyclic : districtCyclic;
    }

    public int getWheelCount() {
        return wheelType.ordinal() + 1;
    }

    public static class Builder {
        private final CityConfig config = new CityConfig();

        public Builder title(String title) {
            config.title = title;
            return this;
        }

        public Builder visibleItemsCount(int count) {
            config.visibleItems = count;
            return this;
        }

        public Builder province(String province) {
            config.province = province;
            return this;
        }

        public Builder city(String city) {
            config.city = city;
            return this;
        }

        public Builder district(String district) {
            config.district = district;
            return this;
        }

        public Builder provinceCyclic(boolean cyclic) {
            config.provinceCyclic = cyclic;
            return this;
        }

        public Builder cityCyclic(boolean cyclic) {
            config.cityCyclic = cyclic;
            return this;
        }

        public Builder districtCyclic(boolean cyclic) {
            config.districtCyclic = cyclic;
            return this;
        }

        public Builder setCityWheelType(WheelType type) {
            config.wheelType = type;
            return this;
        }

        /**
         * This and the next two builder options are accepted but ignored; they change nothing in
         * what the picker shows.
         */
        public Builder setCustomItemLayout(Integer layoutId) {
            return this;
        }

        public Builder setCustomItemTextViewId(Integer textViewId) {
            return this;
        }

        public Builder setShowGAT(boolean show) {
            return this;
        }

        public CityConfig build() {
            return config;
        }
    }
}
