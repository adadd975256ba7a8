// obfuscated name of com.google.android.exoplayer2.upstream.DefaultHttpDataSource.Factory; hands each call to it.
package b7;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;

public class w_2 implements DataSource.Factory {
    private final DefaultHttpDataSource.Factory factory = new DefaultHttpDataSource.Factory();

    @Override
    public DataSource createDataSource() {
        return factory.createDataSource();
    }
}
