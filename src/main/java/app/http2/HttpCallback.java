/*
 * Adapts the library's BaseCallback into simpler hooks. Errors become onHttpError with code and
 * message. Successes are routed to a full-result hook, an empty hook or a data hook.
 */
package app.http2;

import com.elderix.libbase.http.model.ApiResult;
import com.elderix.libbase.http.model.IApiResult;

import lib.http.callback.BaseCallback;
import lib.http.exception.HttpError;

import java.util.List;

public abstract class HttpCallback<T> extends BaseCallback<T> {


    @Override
    public void onError(HttpError error) {
        onHttpError(error.getCode(), error.getMessage());
    }

    @Override
    public final void onSuccess(IApiResult<T> result) {
        super.onSuccess(result);
        if (result instanceof ApiResult) {
            onHttpSuccess((ApiResult<T>) result);
        }
    }

    /**
     * Final, so subclasses cannot skip this check. Null or an empty List, for example an empty
     * ArrayList, goes to onHttpSuccessEmpty; anything else, including a non-empty list, goes to
     * onHttpSuccess(T).
     */
    @Override
    public final void onSuccess(T t) {
        if (t==null){
            onHttpSuccessEmpty();
        }else {
            if (t instanceof List) {
                List<?> list= (List<?>) t;
                if (list.isEmpty()){
                    onHttpSuccessEmpty();
                }else {
                    onHttpSuccess(t);
                }
            }else {
                onHttpSuccess(t);
            }
        }
    }

    public  void onHttpSuccess(ApiResult<T> result){
    }

    public void onHttpSuccessEmpty(){

    }

    public abstract void onHttpError(String code, String message);

    public abstract void onHttpSuccess(T t);
}
