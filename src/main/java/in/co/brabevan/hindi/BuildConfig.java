package in.co.brabevan.hindi;

public final class BuildConfig {
	public static final boolean DEBUG = true;
}
