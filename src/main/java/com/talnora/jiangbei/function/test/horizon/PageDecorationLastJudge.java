/*
 * Answers, for an item position, whether it ends a column, row or page.
 */
package com.talnora.jiangbei.function.test.horizon;

public interface PageDecorationLastJudge {

    boolean isLastColumn(int pos);

    boolean isLastRow(int pos);

    boolean isPageLast(int pos);
}
