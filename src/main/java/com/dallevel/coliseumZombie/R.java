package com.dallevel.coliseumZombie;

public final class R {
	public static final class attr {
	}

	public static final class drawable {
		public static final int ad = 2130837504;
		public static final int icon = 2130837505;
		public static final int iconnoti = 2130837506;
		public static final int push_icon = 2130837507;
	}

	public static final class id {
		public static final int imageView = 2131034112;
		public static final int textView = 2131034113;
	}

	public static final class layout {
		public static final int airpush_notify = 2130903040;
		public static final int main = 2130903041;
	}

	public static final class string {
		public static final int PuzzleHalloween = 2130968577;
		public static final int app_name = 2130968576;
	}
}
