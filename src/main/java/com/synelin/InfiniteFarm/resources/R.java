package com.synelin.InfiniteFarm.resources;

public final class R {

	private R() {

	}

	public static final class drawable {

		private drawable() {
		}

		public static final int app_icon = 2131034128;
		public static final int app_banner = 2131034127;
	}

	public static final class string {

		private string() {
		}

		public static final int app_name = 2131361793;
	}

	public static final class style {

		private style() {
		}

		public static final int UnityThemeSelector = 2131427341;
	}

	public static final class xml {

		private xml() {
		}

		public static final int ecommerse_tracker = 2131558401;
		public static final int global_tracker = 2131558402;
		public static final int provider_paths = 2131558403;
	}
}
