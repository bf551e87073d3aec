package sjy.com.refuel.model.vo;

/**
 * 城市列表项（gas/list_area）。与 com.common.model.vo.RetCity 是同一个城市：CityNewActivity 放进
 * "backdata" 的城市，NearByActivity 按 com.common 的类型取出。
 */
public class RetCity extends com.common.model.vo.RetCity {
}
