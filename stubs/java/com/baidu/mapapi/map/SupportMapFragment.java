// Stand-in for the Baidu map SDK's SupportMapFragment: a support-v4 Fragment the code names.
package com.baidu.mapapi.map;

public class SupportMapFragment extends android.support.v4.app.Fragment {
}
