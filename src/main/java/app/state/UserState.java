package app.state;

/**
 * The hat-count part of config.ApiConfig, under the name some screens declare it with;
 * config.ApiConfig is the one implementation.
 */
public abstract class UserState {

    public abstract Integer getHatCount();

    public abstract void setHatCount(Integer count);
}
