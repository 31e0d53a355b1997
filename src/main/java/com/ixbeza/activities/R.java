package com.ixbeza.activities;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int brushsize=0x7f020000;
        public static final int clear=0x7f020001;
        public static final int color=0x7f020002;
        public static final int color1=0x7f020003;
        public static final int icon=0x7f020004;
        public static final int paint=0x7f020005;
        public static final int redo=0x7f020006;
        public static final int save=0x7f020007;
        public static final int share=0x7f020008;
        public static final int sound=0x7f020009;
        public static final int undo=0x7f02000a;
        public static final int upload=0x7f02000b;
    }
    public static final class id {
        public static final int MusicBtn=0x7f070017;
        public static final int Scroll=0x7f07000f;
        public static final int TableLayout1=0x7f070010;
        public static final int TableRow=0x7f070011;
        public static final int WidthButton=0x7f070013;
        public static final int adView=0x7f07000b;
        public static final int addImage=0x7f07000c;
        public static final int button1=0x7f070009;
        public static final int clearFrame=0x7f07000d;
        public static final int colorButton=0x7f070012;
        public static final int ed1=0x7f070008;
        public static final int help_text=0x7f07000a;
        public static final int item1=0x7f070023;
        public static final int item2=0x7f070024;
        public static final int item3=0x7f070025;
        public static final int item4=0x7f070026;
        public static final int item5=0x7f070027;
        public static final int main_frame=0x7f07000e;
        public static final int redoButton=0x7f070016;
        public static final int saveBtn=0x7f070018;
        public static final int seekBar1=0x7f070001;
        public static final int seekBar2=0x7f070003;
        public static final int seekBar3=0x7f070005;
        public static final int seekBar4=0x7f070007;
        public static final int shareBtn=0x7f070019;
        public static final int tapcontext_background_view=0x7f07001a;
        public static final int tapcontext_icon_image_view=0x7f07001b;
        public static final int tapcontext_title_text_view=0x7f07001c;
        public static final int tapcontext_extra_content_text_view=0x7f07001d;
        public static final int tapcontext_content_text_view=0x7f07001e;
        public static final int tapcontext_application_icon_image_view=0x7f07001f;
        public static final int toggleButton1=0x7f070014;
        public static final int txtalpha=0x7f070000;
        public static final int txtblue=0x7f070006;
        public static final int txtgreen=0x7f070004;
        public static final int txtred=0x7f070002;
        public static final int txtwidth=0x7f070020;
        public static final int undoButton=0x7f070015;
        public static final int widthButton=0x7f070022;
        public static final int widthseekBar=0x7f070021;
    }
    public static final class layout {
        public static final int color=0x7f030000;
        public static final int help=0x7f030001;
        public static final int main=0x7f030002;
        public static final int tapcontext_notification_layout=0x7f030003;
        public static final int width=0x7f030004;
    }
    public static final class menu {
        public static final int mainmenu=0x7f060000;
    }
    public static final class raw {
        public static final int sound=0x7f040000;
    }
    public static final class string {
        public static final int Alpha=0x7f050002;
        public static final int Blue=0x7f050005;
        public static final int ColorButton=0x7f05000b;
        public static final int Green=0x7f050004;
        public static final int Red=0x7f050003;
        public static final int WidthButton=0x7f05000c;
        public static final int app_name=0x7f050001;
        public static final int exit_press_back_twice_message=0x7f05000d;
        public static final int hello=0x7f050000;
        public static final int help_text=0x7f05000e;
        public static final int redo=0x7f050009;
        public static final int toggleOff=0x7f050008;
        public static final int toggleOn=0x7f050007;
        public static final int undo=0x7f05000a;
        public static final int width=0x7f050006;
    }
}
