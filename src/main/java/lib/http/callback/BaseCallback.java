package lib.http.callback;

import com.elderix.libbase.http.model.IApiResult;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

import lib.http.exception.HttpError;

/**
 * Receives one request's result: onStart, then the parsed envelope (a success code hands its
 * data on, any other code becomes an error), or a transport error, and always onComplete.
 */
public abstract class BaseCallback<T> {
    public void onStart() {
    }

    public void onComplete() {
    }

    public abstract void onError(HttpError error);

    public void onSuccess(IApiResult<T> result) {
        // A failed envelope never reaches onSuccess(T). Its code becomes the error code as text,
        // so 1010 becomes "1010".
        if (result.isResultSuccess()) {
            onSuccess(result.getResultData());
        } else {
            onError(new HttpError(String.valueOf(result.getCode()), result.getMsg()));
        }
    }

    public abstract void onSuccess(T t);

    /**
     * The data type that the subclass declares for T.
     */
    public Type getDataType() {
        // Walks up from the concrete class until it finds a concrete type argument. For new
        // A<String>() {} where A<X> extends BaseCallback<X>, the answer is String.
        for (Class<?> type = getClass(); type != BaseCallback.class; type = type.getSuperclass()) {
            Type parent = type.getGenericSuperclass();
            if (parent instanceof ParameterizedType) {
                Type argument = ((ParameterizedType) parent).getActualTypeArguments()[0];
                if (!(argument instanceof TypeVariable)) {
                    return argument;
                }
            }
        }
        // A raw subclass, or one still generic in T, gives Object.
        return Object.class;
    }
}
