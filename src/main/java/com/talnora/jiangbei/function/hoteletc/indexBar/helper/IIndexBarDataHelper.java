package com.talnora.jiangbei.function.hoteletc.indexBar.helper;

import com.talnora.jiangbei.function.hoteletc.indexBar.bean.BaseIndexPinyinBean;

import java.util.List;

/**
 * IndexBar数据处理
 * @method convert 数据填充：比如：需要得到pinyin字段必须在此进行实现
 * @method sortSourceDatas 对源数据进行排序
 * @method fillInexTag 设置indextag
 * @method getSortedIndexDatas 获取索引index字符对应的分组数据。
 */

public interface IIndexBarDataHelper {

    /**
     * Each step returns the helper type, so convert, sortSourceDatas, fillInexTag and
     * getSortedIndexDatas can be chained one after another on the same source list.
     */
    IIndexBarDataHelper convert(List<? extends BaseIndexPinyinBean> src);

    IIndexBarDataHelper sortSourceDatas(List<? extends BaseIndexPinyinBean> src);

    IIndexBarDataHelper fillInexTag(List<? extends BaseIndexPinyinBean> src);

    /**
     * 获取索引index字符对应的分组数据。
     *
     * @param src
     * @param mIndexDatas
     */
    IIndexBarDataHelper getSortedIndexDatas(List<? extends BaseIndexPinyinBean> src, List<String> mIndexDatas);
}
