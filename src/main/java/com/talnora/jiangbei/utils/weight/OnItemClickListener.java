package com.talnora.jiangbei.utils.weight;

/**
 * Called when an entry of the AddressSelector list is tapped; tabPosition is the level it was
 * picked at (0 for the first tab).
 */
public interface OnItemClickListener {
    void itemClick(AddressSelector addressSelector, CityInterface city, int tabPosition);
}
