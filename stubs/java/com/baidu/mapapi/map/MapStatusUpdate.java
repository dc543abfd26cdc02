// Stand-in for the Baidu map SDK's MapStatusUpdate, which no registry serves here.
// A change of map status, handed to BaiduMap.animateMapStatus.
package com.baidu.mapapi.map;

public class MapStatusUpdate {

    final MapStatus status;

    MapStatusUpdate(MapStatus status) {
        this.status = status;
    }
}
