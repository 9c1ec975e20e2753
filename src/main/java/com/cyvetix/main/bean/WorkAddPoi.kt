package com.cyvetix.main.bean

/*
发布工作添加地址，返回值的类
lat 纬度
lng 经度
name名称
*/
data class WorkAddPoi (var lat:Double?,var lng:Double?,var name:String?,var adCode:String?)
