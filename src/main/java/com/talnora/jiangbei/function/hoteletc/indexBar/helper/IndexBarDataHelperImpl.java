/*
 * Turns each item's target text into uppercase toneless pinyin, derives a one-letter index tag
 * from it, sorts items by pinyin with # items last, and collects distinct tags in list order.
 * convert must run before fillInexTag, because the tag is read from the stored pinyin;
 * sortSourceDatas runs both in that order before sorting. Items whose isNeedToPinyin is false are
 * skipped by conversion and tagging, and every method returns this for chaining.
 */
package com.talnora.jiangbei.function.hoteletc.indexBar.helper;

import com.talnora.jiangbei.function.hoteletc.indexBar.bean.BaseIndexPinyinBean;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 用 pinyin4j 把汉字转成拼音（大写、无声调），首字母 A-Z 作为索引，其它为 #
 */
public class IndexBarDataHelperImpl implements IIndexBarDataHelper {

    /**
     * 城市名里的多音字取城市的读音（重庆、厦门、长沙）
     */
    private static final Map<Character, String> CITY_READINGS = new HashMap<>();

    static {
        // These entries replace the first reading pinyin4j would give, so a name such as 重庆
        // becomes CHONGQING.
        CITY_READINGS.put('重', "CHONG");
        CITY_READINGS.put('厦', "XIA");
        CITY_READINGS.put('长', "CHANG");
    }

    private final HanyuPinyinOutputFormat format;

    public IndexBarDataHelperImpl() {
        // Uppercase matters: fillInexTag keeps only tags matching [A-Z], so lowercase output would
        // send every item to #.
        format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
    }

    /**
     * Joins per-character readings with no separator, e.g. 上海 gives SHANGHAI; an empty string
     * gives an empty result through the loop.
     */
    public String toPinyin(String text) {
        StringBuilder sb = new StringBuilder();
        if (text == null) {
            return "";
        }
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            String[] readings = null;
            // Only the first character is looked up, so 长 later in a name still takes pinyin4j's
            // first reading.
            if (i == 0 && CITY_READINGS.containsKey(c)) {
                sb.append(CITY_READINGS.get(c));
                continue;
            }
            try {
                readings = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                e.printStackTrace();
            }
            if (readings != null && readings.length > 0) {
                // Multi-reading characters not in the table take the first reading.
                sb.append(readings[0]);
            } else {
                // Characters with no reading, such as digits or Latin letters, are kept and
                // uppercased, so "3d" gives "3D" and later the tag #.
                sb.append(Character.toUpperCase(c));
            }
        }
        return sb.toString();
    }

    @Override
    public IIndexBarDataHelper convert(List<? extends BaseIndexPinyinBean> datas) {
        if (datas == null) {
            return this;
        }
        for (BaseIndexPinyinBean bean : datas) {
            if (bean.isNeedToPinyin()) {
                bean.setBaseIndexPinyin(toPinyin(bean.getTarget()));
            }
        }
        return this;
    }

    @Override
    public IIndexBarDataHelper fillInexTag(List<? extends BaseIndexPinyinBean> datas) {
        if (datas == null) {
            return this;
        }
        for (BaseIndexPinyinBean bean : datas) {
            if (bean.isNeedToPinyin()) {
                String pinyin = bean.getBaseIndexPinyin();
                // Takes the first pinyin character, e.g. SHANGHAI gives S; empty pinyin or a first
                // character outside A-Z, such as 3, becomes #.
                String tag = pinyin == null || pinyin.isEmpty() ? "#" : pinyin.substring(0, 1);
                bean.setBaseIndexTag(tag.matches("[A-Z]") ? tag : "#");
            }
        }
        return this;
    }

    /**
     * 转拼音、填索引后排序：按拼音，# 排在最后
     */
    @Override
    public IIndexBarDataHelper sortSourceDatas(List<? extends BaseIndexPinyinBean> datas) {
        if (datas == null || datas.isEmpty()) {
            return this;
        }
        convert(datas);
        fillInexTag(datas);
        Collections.sort(datas, new Comparator<BaseIndexPinyinBean>() {
            @Override
            public int compare(BaseIndexPinyinBean lhs, BaseIndexPinyinBean rhs) {
                // Fixed items are not ordered by pinyin; they compare as equal to any item.
                if (!lhs.isNeedToPinyin() || !rhs.isNeedToPinyin()) {
                    return 0;
                }
                boolean lOther = "#".equals(lhs.getBaseIndexTag());
                boolean rOther = "#".equals(rhs.getBaseIndexTag());
                if (lOther != rOther) {
                    // A # item goes after a letter item, e.g. # against S returns 1.
                    return lOther ? 1 : -1;
                }
                // Both letter or both #: plain String order of the pinyin, which convert has just
                // filled for every item reaching this line.
                return lhs.getBaseIndexPinyin().compareTo(rhs.getBaseIndexPinyin());
            }
        });
        return this;
    }

    /**
     * 按数据顺序收集不重复的索引字母（空的跳过）
     */
    @Override
    public IIndexBarDataHelper getSortedIndexDatas(List<? extends BaseIndexPinyinBean> sourceDatas, List<String> indexDatas) {
        if (sourceDatas == null || indexDatas == null) {
            return this;
        }
        for (BaseIndexPinyinBean bean : sourceDatas) {
            String tag = bean.getBaseIndexTag();
            // Hand-set header tags are collected too, at their list position; the result is
            // alphabetical only if the list was sorted first.
            if (tag != null && !tag.isEmpty() && !indexDatas.contains(tag)) {
                indexDatas.add(tag);
            }
        }
        return this;
    }
}
