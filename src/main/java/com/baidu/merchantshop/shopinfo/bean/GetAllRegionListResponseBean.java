/*
 * Three-level region tree: a top-level list, plus two maps keyed by the code of the parent level.
 */
package com.baidu.merchantshop.shopinfo.bean;

import com.baidu.commonlib.INonProguard;
import com.baidu.merchantshop.bean.BaseHairuoBean;

import java.util.List;
import java.util.Map;

public class GetAllRegionListResponseBean extends BaseHairuoBean {

    public Data data;

    public static class Data implements INonProguard {
        public List<Region> level0;

        public Map<String, List<Region>> level1;

        public Map<String,List<Region>> level2;
    }

    public List<Region> getProvinceList() {
        return data != null ? data.level0 : null;
    }

    /**
     * Looks provinceCode up in level1; an unknown code or a missing map both give null.
     */
    public List<Region> getCityList(String provinceCode) {
        if (data != null && data.level1 != null) {
            return data.level1.get(provinceCode);
        }
        return null;
    }

    /**
     * Same lookup one level down, keyed by city code in level2.
     */
    public List<Region> getTownOrCountyList(String cityCode) {
        if (data != null && data.level2 != null) {
            return data.level2.get(cityCode);
        }
        return null;
    }

    /**
     * Returns true if any level is null or empty. For example, a filled level0 and level1 with an
     * empty level2 still returns true.
     */
    public boolean isEmpty() {
        if (data == null) {
            return true;
        }
        if (data.level0 == null || data.level0.size() == 0) {
            return true;
        }
        if (data.level1 == null || data.level1.size() == 0) {
            return true;
        }
        if (data.level2 == null || data.level2.size() == 0) {
            return true;
        }
        return false;
    }

}
