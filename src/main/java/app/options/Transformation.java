package app.options;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;

/**
 * Interface for transforming resources.
 *
 * @param <T> The type of the {@link Resource} that will be transformed.
 */
public interface Transformation<T> extends Key {
  /**
   * Returns a resource with the transformation applied.
   *
   * @param resource The resource to transform.
   * @param outWidth The ideal width of the transformed resource.
   * @param outHeight The ideal height of the transformed resource.
   */
  Resource<T> transform(@NonNull Context context, @NonNull Resource<T> resource, int outWidth, int outHeight);
}
