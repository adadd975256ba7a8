// obfuscated name of com.bumptech.glide.request.RequestFutureTarget at the resource's own size.
package b4;

import com.bumptech.glide.request.RequestFutureTarget;
import com.bumptech.glide.request.target.Target;

public final class e_2 extends RequestFutureTarget<Object> {
    public e_2() {
        super(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
    }
}
