/*
 * Provides static helpers shared by the app's screens: debug logging and analytics events, toasts
 * and a share sheet, toolbar back navigation, random-color and rotation animations, dp/px
 * conversion, a loading dialog, digit-string checks, random numbers, a random quote and current
 * date strings. Public static fields hold process-wide state, such as a Context, a template being
 * edited, a refresh flag and the analytics instance; those without an initializer start null and
 * must be assigned before use. Every logging path is gated by IsDebug, and EventLog forwards
 * events only while mFirebaseAnalytics is set. The loading dialog pairs ProgressOpen, which
 * builds, animates and shows a new Dialog, with ProgressClose, which dismisses the instance
 * ProgressOpen returned.
 */
package com.cynovio.thisapp.utils;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.cynovio.thisapp.R;
import com.cynovio.thisapp.model.TemplateMessage;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

/**
 * Has no instance state; every member is static, so values stored here live as long as the process
 * and are visible to all code that reads them.
 */
public class GlobalSettings {

    /**
     * Starts null; it is stored statically, so whatever Context is put here stays referenced until
     * it is replaced or the process ends.
     */
    public static Context context;
    public static String ServerKey="YOUR_FCM_SERVER_KEY";
    /**
     * Public and static with no initializer, so it stays null until assigned and then holds one
     * shared TemplateMessage for any reader.
     */
    public static TemplateMessage templateMessageEdit;
    /**
     * Boxed Boolean that starts true; reading it through a primitive boolean would throw if code
     * ever sets it to null.
     */
    public static Boolean IsRefreshRequired=true;
    public  static String UDID="";
    /**
     * Tag used by every Log overload below, so all their lines can be filtered together in logcat.
     */
    private final static String TAG = "ErrorTag";
    public static String Locale;
    /**
     * Starts null; EventLog checks it before each analytics call, so events are only reported once
     * it has been assigned.
     */
    public static FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Writes the key and value separated by one space, and only when IsDebug returns true.
     */
    public static void Log(String key,String value)
    {
        if(IsDebug())Log.i(TAG, key +" "+value);
    }
    /**
     * Logs the message prefixed with a class and method name taken from the current stack, and
     * only when IsDebug returns true.
     */
    public static void Log(String value)
    {
        if(IsDebug()){
         StackTraceElement[] stackTraceElement = Thread.currentThread().getStackTrace();
         // Takes the frame at index 3 of the trace; that index counts the frames added by
         // getStackTrace and by this method, so calling through another wrapper names a different
         // frame.
         StackTraceElement e = stackTraceElement[3];
         Log.i(TAG, e.getClassName()+"."+e.getMethodName()+"->" +value);
        }
    }
    /**
     * Same stack-labelled format as Log(String), but the text is the exception's message; a null
     * message prints as the word null.
     */
    public static void Log(Exception ex)
    {
        if(IsDebug()){
            // A null exception or a shorter stack than expected throws inside this block and is
            // swallowed by the catch below, so logging never throws to the caller.
            try {
                StackTraceElement[] stackTraceElement = Thread.currentThread().getStackTrace();
                StackTraceElement e = stackTraceElement[3];
                Log.i(TAG, e.getClassName()+"."+e.getMethodName()+"->" +ex.getMessage());

            }
            catch (Exception exp)
            {
                // logging must never fail the caller
            }
        }
    }

    /**
     * Writes the event name to the debug log and, if analytics has been set up, records it as an
     * analytics event with no parameters.
     */
    public static void EventLog(String Event)
    {
        // This call adds a frame, so the caller label printed by Log(String) names a different
        // frame than a direct Log call would.
        Log(Event);

        if(mFirebaseAnalytics!=null){mFirebaseAnalytics.logEvent(Event, null);}
    }
    /**
     * Logs only the activity's class name relative to its package; unlike EventLog(String),
     * nothing is sent to analytics.
     */
    public static void EventLog(Activity act)
    {
        Log(act.getLocalClassName());
    }
    /**
     * Single switch for all logging in this class; while it returns false, every Log overload is a
     * no-op and EventLog only reaches analytics.
     */
    public static boolean IsDebug()
    {
        return false;
    }



    //~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
    //Color
    public static int getRandomColor() {
        // Alpha is fixed at 255, so the color is always opaque; nextInt(256) gives each channel a
        // value from 0 to 255 inclusive.
        Random rnd = new Random();
        return Color.argb(
                255,rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256)
        );
    }


    //+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
    //Alert
    public static void Toast(String msg, Context con) {
        // Short-duration toast; like Toaster, it must run on a thread with a Looper, normally the
        // main thread, or Android rejects it.
        Toast.makeText(con,msg, Toast.LENGTH_SHORT).show();
    }
    public static void Toaster(String msg, Context con) {
        // Same as Toast but with LENGTH_LONG, so the message stays on screen longer.
        Toast.makeText(con,msg, Toast.LENGTH_LONG).show();
    }
    /**
     * Opens the system chooser to share plain text, with msg as the body and sub as the subject.
     */
    public static void ShareIt(Context con,String msg,String sub) {

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, msg);
        sendIntent.putExtra(Intent.EXTRA_SUBJECT,sub);
        sendIntent.setType("text/plain");
        // con should be an Activity; Android rejects startActivity from a non-Activity context
        // unless FLAG_ACTIVITY_NEW_TASK is set, and this intent does not set it.
        con.startActivity(Intent.createChooser(sendIntent, "How do you want to share?"));
    }
    //~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
    //Back button
    public static void SetBackButton(final AppCompatActivity activity) {

            // Looks for a Toolbar with id toolbar in the activity's current layout, so call this
            // after setContentView; if none is found, only the action bar step below runs.
            Toolbar toolbar = activity.findViewById(R.id.toolbar);
            if (null != toolbar) {
                activity.setSupportActionBar(toolbar);
                // Set after setSupportActionBar, which installs its own navigation listener; set
                // before it, this listener would be replaced, and the up arrow would not finish
                // the activity.
                toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activity.finish();
                    }
                });
            }

            // Reads the action bar after the toolbar was installed, so it wraps that toolbar; with
            // no toolbar it is the window's own action bar, or null if the theme has none.
            ActionBar ab = activity.getSupportActionBar();
            if (null != ab) {
                // Shows the up arrow; with a toolbar, tapping it finishes the activity through the
                // listener above rather than navigating to a parent.
                ab.setDisplayHomeAsUpEnabled(true);
                ab.setHomeButtonEnabled(true);
            }
    }

    //+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
    //Animate Background tint
    public static void AnimateFAB(final View view)
    {
        // Picks fresh random start and end colors on each call, so repeated calls animate between
        // different pairs.
        final int colorFrom =getRandomColor();
        final int colorTo =getRandomColor();
        // ArgbEvaluator blends each channel separately, giving a gradual color shift over the 4000
        // ms run instead of a jump.
        ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), colorFrom, colorTo);
        colorAnimation.setDuration(4000); // milliseconds
        // Runs on every animation frame and builds a new ColorStateList around the current blended
        // color.
        colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                // ColorStateList uses the first spec that matches the view's state, so an enabled
                // view, pressed or not, shows the animated color, and a disabled view matches the
                // second spec and shows colorTo.
                int [][] states = new int [][] {
                        new int []{
                                android.R.attr.state_enabled
                        }, // enabled
                        new int []{
                                -android.R.attr.state_enabled
                        }, // disabled
                        new int []{
                                -android.R.attr.state_checked
                        }, // unchecked
                        new int []{
                                android.R.attr.state_pressed
                        }  // pressed
                };

                // Colors line up one-to-one with the state specs above, so both arrays must keep
                // the same length and order.
                int [] colors = new int [] {
                        (int) animator.getAnimatedValue(),
                        colorTo,
                        colorFrom,
                        colorTo
                };

                ColorStateList myList = new ColorStateList(states, colors);

                // Replaces the background tint instead of the background, keeping the drawable's
                // shape; View.setBackgroundTintList needs API 21 or later.
                view.setBackgroundTintList(myList);
            }

        });
        // Runs once; after 4000 ms the tint stays at colorTo, and the animator keeps a reference
        // to the view until it ends.
        colorAnimation.start();
    }

    //Animate Background color
    public static void AnimateLoading(final View view)
    {
        // Same random start and end color setup as AnimateFAB, but it animates the background
        // color directly instead of a tint.
        final int colorFrom =getRandomColor();
        final int colorTo =getRandomColor();
        ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), colorFrom, colorTo);
        colorAnimation.setDuration(4000); // milliseconds
        colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                // setBackgroundColor recolors an existing ColorDrawable background and replaces
                // any other kind of background, so shapes or images set as the background are
                // lost.
                view.setBackgroundColor((int) animator.getAnimatedValue());
            }

        });
        // One 4000 ms pass; the view is left at colorTo when it ends.
        colorAnimation.start();
    }

    //Animate Background color
    public static void AnimateTint(final View view)
    {
        // Does the same as AnimateLoading: a 4000 ms blend between two random colors applied with
        // setBackgroundColor, not a tint list.
        final int colorFrom =getRandomColor();
        final int colorTo =getRandomColor();
        ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), colorFrom, colorTo);
        colorAnimation.setDuration(4000); // milliseconds
        colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                // Sets the whole background color each frame, with the same effect on non-color
                // backgrounds as AnimateLoading.
                view.setBackgroundColor((int) animator.getAnimatedValue());
            }

        });
        colorAnimation.start();
    }

    //+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
    ////UI conversion
    //px from dp
    public static int dpToPx(int dp) {
            // Uses the system Resources' density, not the density of an app Context's resources.
            float density = Resources.getSystem().getDisplayMetrics().density;
            // The cast truncates toward zero; at density 2.75, 10 dp gives 27.5 and returns 27.
            return (int) (dp * density);
    }
    //dp from px
    public static int pxToDp(int px) {
            // Uses the same system density as dpToPx, so the two calls convert in opposite
            // directions at the same scale.
            float density = Resources.getSystem().getDisplayMetrics().density;
            // Truncates as well, so a round trip can lose a unit: 27 px at density 2.75 is 9.8 dp,
            // which returns 9, not 10.
            return (int) (px / density);
    }

    //-------------------------------------------------------------------
    //App Version
    public static String GetAppVersion(Context app) {
        // Returned when the package lookup fails; on success, versionName is whatever the manifest
        // declares, and PackageInfo leaves it null when none is set.
        String version = "1.0";
        try {
            // Flags value 0 asks for the basic package info only, which is enough for versionName.
            version = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    //-------------------------------------------------------------------
    // Get Random Number
    public static int getRandom(int min, int max) {
        Random r = new Random();
        // The +1 makes max reachable: for 2000 and 5000, nextInt(3001) gives 0 to 3000, shifted to
        // 2000 to 5000; max below min makes the bound non-positive, and nextInt throws.
        return r.nextInt((max - min) + 1) + min;
    }

    //---
    //Animate Rotation
    public static void AnimateRotate(View v, Context c,int duration,int repeatCount) {

        // Pivot values of 0.5 relative to the view place the pivot at its center; the angle runs
        // from 0 to 360 degrees.
        RotateAnimation anim = new RotateAnimation(0.0f, 360.0f , Animation.RELATIVE_TO_SELF, 0.5f , Animation.RELATIVE_TO_SELF, 0.5f );
        // With REVERSE, each repeat runs backwards, so the view turns a full circle one way and
        // then the other instead of spinning in one direction.
        anim.setRepeatMode(Animation.REVERSE);
        anim.setRepeatCount(repeatCount);
        anim.setDuration(duration);
        // The linear interpolator keeps the rotation speed constant, with no easing at the start
        // or end of a pass.
        anim.setInterpolator(new LinearInterpolator());
        // A view animation changes only how the view is drawn; its layout bounds and touch area do
        // not rotate.
        v.startAnimation(anim);

    }
    //---
    //Animate Rotation
    public static void AnimateRotate(View v, Context c,int duration) {
        // Repeats without end until the animation is cleared or the view is detached.
        AnimateRotate(v,c,duration,Animation.INFINITE);
    }

    //--
    //Get Quote
    public static String GetQuote(){
        // The list is rebuilt on every call, and duplicate entries are kept, which makes the text
        // they hold more likely to be chosen.
        List<String> list = new ArrayList<String>();
        list.add("Don’t let what you can’t do stop you from doing what you can do. John Wooden ");
        list.add("Wheresoever you go, go with all your heart. Confucious");
        list.add("The more you give away the more happy you become. Why fit in when you were born to stand out? Dr. Suess");
        list.add("Fall seven times, stand up eight. Japanese Proverb ");
        list.add("Do what you can, with what you have, where you are. Theodore Roosevelt");
        list.add("Yesterday is history. Tomorrow is a mystery. Today is a gift. That’s why we call it ‘The Present’. Eleanor Roosevelt");
        list.add("You always pass failure on the way to success. Mickey Rooney");
        list.add("Row, row, row your boat. Gently down the stream. Merrily, merrily, merrily, merrily, life is but a dream. Alice Munro");
        list.add("Make each day your masterpiece. John Wooden");
        list.add("No one is perfect – that’s why pencils have erasers. Wolfgang Riebe");
        list.add("Only surround yourself with people who will lift you higher. Oprah Winfrey");
        list.add("Have a heart that never hardens, and a temper that never tires and a touch that never hearts. Charles Dickens");
        list.add("Do a little more than you’re paid to. Give a little more than you have to. Try a little harder than you want to. Aim a little higher than you think possible, and give a lot of thanks to God for health, family, and friends.Art Linkletter");
        list.add("We grow great by dreams.Woodrow Wilson");
        list.add("Always be a first-rate version of yourself,instead of a second-rate version of somebody else.Judy Garland");
        list.add("Go confidently in the direction of your dreams.  Live the life you have imagined.Henry David Thoreau");
        list.add("Life itself is the most wonderful fairy tale.Hans Christen Andersen");
        list.add("Climb ev’ry mountain, Ford ev’ry stream, Follow ev’ry rainbow, ‘Til you find your dream.Unknown");
        list.add("So be sure when you step, Step with care and great tact. And remember that life’s A Great Balancing Act. And will you succeed? Yes! You will, indeed! Kid, you’ll move mountains.Dr. Seuss");
        list.add("Choose a job you love, and you will never have to work a day in your life.Confucious");
        list.add("Positive Sayings for Kids Never let the odds keep you from doing what you know in your heart you were meant to do. H. Jackson Brown, Jr.");
        list.add("Always keep a positive mindset, it will improve your outlook on the world.Roald Dahl");
        list.add("Be kind whenever possible. It is always possible.Dalai Lama");
        list.add("It’s not what happens to you, but how you react to it that matters. Epictetus");
        list.add("You cannot change the circumstances, the seasons, or the wind, but you can change yourself. That is something you have. Jim Rohn");
        list.add("Mix a little foolishness with your serious plans. It is lovely to be silly at the right moment. Horace");
        list.add("No one can make you feel inferior without your consent. Eleanor Roosevelt");
        list.add("The only man who never makes a mistake is the man who never does anything. Theodore Roosevelt");
        list.add("Accept everything about yourself, I mean everything, You are you and that is the beginning and the end, no apologies, no regrets. Clark Moustakas");
        list.add("If you’re going through hell, keep going. Winston Churchill");
        list.add("The secret of getting ahead is getting started. Mark Twain");
        list.add("Reach high, for stars lie hidden in your soul. Dream deep, for every dream precedes the goal. Pamela Vaull Starr");
        list.add("Keep away from people who try to belittle your ambitions. Small people always do that, but the really great make you feel that you, too, can become great. Mark Twain");
        list.add("We must be the change we want to see. Mahatma Gandhi");
        list.add("In any moment of decision, the best thing you can do is the right thing. The worst thing you can do is nothing. Theodore Roosevelt");
        list.add("Many of life’s failures are people who did not realize how close they were to success when they gave up. Thomas Edison");
        list.add("The time is always right to do what is right. Martin Luther King, Jr.");
        list.add("Every action in our lives touches on some chord that will vibrate in eternity. Edwin Hubbel Chapin");
        list.add("When one door of happiness closes, another opens. Helen Keller");
        list.add("Don’t doubt your value. Don’t run from who you are. Aslan");
        list.add("Try to be a rainbow in someone’s cloud. Maya Angelou");
        list.add("Hold yourself responsible for a higher standard than anybody expects of you. Never excuse yourself. Henry Ward Beecher");
        list.add("Never give up on what you really want to do. The person with big dreams is more powerful than one with all the facts. Albert Einstein");
        list.add("Being different isn’t a bad thing. It means you’re brave enough to be yourself. Luna Lovegood");
        list.add("The mind is not a vessel to be filled, but a fire to be kindled. Plutarch");
        list.add("I have not failed. I’ve just found 10,000 ways that won’t work. Thomas Alva Edison");
        list.add("The weak can never forgive. Forgiveness is the attribute of the strong. Mahatma Gandhi");
        list.add("If you have good thoughts they will shine out of your face like sunbeams and you will always look lovely. Roald Dahl");
        list.add("You’re braver than you believe, and stronger than you seem, and smarter than you think. A.A. Milne");
        list.add("We are what we repeatedly do. Excellence, therefore, is not an act but a habit. Aristotle");
        list.add("Give the world the best you have, and the best will come to you. Madeline Bridge");
        list.add("You are not meant for crawling. You have wings. Learn to use them. Rumi");
        list.add("When you know better you do better. Maya Angelou");
        list.add("We must all face the choice between what is right and wh4Rat is easy. Albus Dumbledore");
        list.add("Your mountain is waiting so get on your way. Dr. Seuss");
        list.add("Every object, every being, is a jar of delight. Be a connoisseur. Rumi");
        list.add("If you can dream it, you can do it. Walt Disney");
        list.add("Wonder is the beginning of wisdom. Socrates");
        list.add("Two roads diverged in a wood, and I — I took the one less traveled by, And that has made all the difference. Robert Frost");
        list.add("An investment in knowledge pays the best dividends. Benjamin Franklin");
        list.add("True happiness comes from the joy of deeds well done, the zest of creating things new. Antoine de Saint-Exupery");
        list.add("The more that you read, the more things you will know. The more you learn, the more places you’ll go! Dr. Seuss");
        list.add("The most important things in life are not what you can see, but what you feel. Antoine de Saint Exupéry");
        list.add("It is better to be a failure at something you love than to be a success at something you hate. George Burns");
        list.add("Never doubt yourself, it will only hold you back. J.M. Barrie");
        list.add("The difference between a successful person and others is not a lack of strength, not a lack of knowledge, but rather a lack of will. Vince Lombardi");
        list.add("If you can’t feed a hundred people, then just feed one. Margaret Mead");
        list.add("Don’t expect your friend to be a perfect person. But, help your friend to become a perfect person. That is true friendship! Mother Teresa");
        list.add("Don’t be afraid of life’s challenges. Louisa May Alcott");
        list.add("Always chase your dreams instead of running from your fears. Anonymous");
        list.add("Play is our brain’s favorite way of learning. Diane Ackerman");
        list.add("Children must be taught how to think, not what to think. Margaret Mead");
        list.add("A baby is God’s opinion that the world should go on. Carl Sandburg");
        list.add("No kid is unsmart. Every kid’s a genius at something. Our job is to find it. And then encourage it. Robin Sharma");
        list.add("Each day of our lives we make deposits in the memory banks of our children. Charles R. Swindoll");
        list.add("Every child is born a genius. Richard Buckminster Fuller");
        list.add("If you want your children to be intelligent, read them fairy tales. If you want them to be more intelligent, read them more fairy tales. Albert Einstein");
        list.add("Pretty much all the honest truth-telling there is in the world is done by children. Oliver Wendell Holmes");
        list.add("Children make your life important. Erma Bombeck");
        list.add("The soul is healed by being with children. Fyodor Dostoyevsky");
        list.add("We worry about what a child will become tomorrow, yet we forget that he is someone today. Stacia Tauscher");
        list.add("A child is a curly dimpled lunatic. Ralph Waldo Emerson");
        list.add("The love of children inspires an interest in the welfare of all humanity. James Lendall Basford");
        list.add("A child can ask questions that a wise man cannot answer. Author Unknown");
        list.add("The world is as many times new as there are children in our lives. Robert Brault");
        list.add("There are no seven wonders of the world in the eyes of a child. There are seven million. Walt Streightiff");
        list.add("I brought children into this dark world because it needed the light that only a child can bring. Liz Armbruster");
        list.add("Every child comes with the message that God is not yet discouraged of man. Rabindranath Tagore");
        list.add("Children are the living messages we send to a time we will not see. Neil Postman");
        list.add("Life, love, and laughter, what priceless gifts to give our children. Phyllis Dryden");
        list.add("Kids: they dance before they learn there is anything that isn’t music. William Stafford");
        list.add("Children make you want to start life over. Muhammad Ali");
        list.add("Too many people spend money they earned..to buy things they don't want..to impress people that they don't like. --Will Rogers");
        list.add("A wise person should have money in their head, but not in their heart. --Jonathan Swift");
        list.add("Wealth consists not in having great possessions, but in having few wants. --Epictetus");
        list.add("Money often costs too much. --Ralph Waldo Emerson");
        list.add("Everyday is a bank account, and time is our currency. No one is rich, no one is poor, we've got 24 hours each. --Christopher Rice");
        list.add("It's how you deal with failure that determines how you achieve success. --David Feherty");
        list.add("Frugality includes all the other virtues. --Cicero");
        list.add("I love money. I love everything about it. I bought some pretty good stuff. Got me a $300 pair of socks. Got a fur sink. An electric dog polisher. A gasoline powered turtleneck sweater. And, of course, I bought some dumb stuff, too. --Steve Martin");
        list.add("An investment in knowledge pays the best interest. --Benjamin Franklin");
        list.add("I will tell you the secret to getting rich on Wall Street. You try to be greedy when others are fearful. And you try to be fearful when others are greedy. --Warren Buffett");
        list.add("Annual income twenty pounds, annual expenditure nineteen six, result happiness. Annual income twenty pounds, annual expenditure twenty pound ought and six, result misery. --Charles Dickens");
        list.add("Opportunity is missed by most people because it is dressed in overalls and looks like work. --Thomas Edison");
        list.add("What we really want to do is what we are really meant to do. When we do what we are meant to do, money comes to us, doors open for us, we feel useful, and the work we do feels like play to us. --Julia Cameron");
        list.add("I never attempt to make money on the stock market. I buy on the assumption that they could close the market the next day and not reopen it for ten years. --Warren Buffett");
        list.add("A nickel ain't worth a dime anymore. --Yogi Berra");
        list.add("Money never made a man happy yet, nor will it. The more a man has, the more he wants. Instead of filling a vacuum, it makes one. --Benjamin Franklin");
        list.add("Many people take no care of their money till they come nearly to the end of it, and others do just the same with their time. --Johann Wolfgang von Goethe");
        list.add("Formal education will make you a living; self-education will make you a fortune. --Jim Rohn");
        list.add("Money is only a tool. It will take you wherever you wish, but it will not replace you as the driver. --Ayn Rand");
        list.add("Financial peace isn't the acquisition of stuff. It's learning to live on less than you make, so you can give money back and have money to invest. You can't win until you do this. --Dave Ramsey");
        list.add("It is not the man who has too little, but the man who craves more, that is poor. --Seneca");
        list.add("It’s not the employer who pays the wages. Employers only handle the money. It’s the customer who pays the wages. --Henry Ford");
        list.add("He who loses money, loses much; He who loses a friend, loses much more; He who loses faith, loses all. --Eleanor Roosevelt");
        list.add("Happiness is not in the mere possession of money; it lies in the joy of achievement, in the thrill of creative effort. --Franklin D. Roosevelt");
        list.add("Empty pockets never held anyone back. Only empty heads and empty hearts can do that. --Norman Vincent Peale");
        list.add("It’s good to have money and the things that money can buy, but it’s good, too, to check up once in a while and make sure that you haven’t lost the things that money can’t buy. --George Lorimer");
        list.add("You can only become truly accomplished at something you love. Don’t make money your goal. Instead, pursue the things you love doing, and then do them so well that people can’t take their eyes off you. --Maya Angelou");
        list.add("Buy when everyone else is selling and hold until everyone else is buying. That’s not just a catchy slogan. It’s the very essence of successful investing. --J. Paul Getty");
        list.add("If money is your hope for independence you will never have it. The only real security that a man will have in this world is a reserve of knowledge, experience, and ability. --Henry Ford");
        list.add("If all the economists were laid end to end, they’d never reach a conclusion. --George Bernard Shaw");
        list.add("How many millionaires do you know who have become wealthy by investing in savings accounts? I rest my case. --Robert G. Allen");
        list.add("I made my money the old-fashioned way. I was very nice to a wealthy relative right before he died. --Malcolm Forbes");
        list.add("Innovation distinguishes between a leader and a follower. --Steve Jobs");
        list.add("The real measure of your wealth is how much you'd be worth if you lost all your money. --Anonymous");
        list.add("Money is a terrible master but an excellent servant. --P.T. Barnum");
        list.add("Try to save something while your salary is small; it’s impossible to save after you begin to earn more. --Jack Benny");
        list.add("Wealth is the ability to fully experience life. --Henry David Thoreau");
        list.add("The individual investor should act consistently as an investor and not as a speculator. --Ben Graham");
        list.add("I’m a great believer in luck,&nbsp;and I find the harder I work the more I have of it. --Thomas Jefferson");
        list.add("You must gain control over your money or the lack of it will forever control you. --Dave Ramsey");
        list.add("Investing should be more like watching paint dry or watching grass grow. If you want excitement, take $800 and go to Las Vegas. --Paul Samuelson");
        list.add("Every time you borrow money, you're robbing your future self. --Nathan W. Morris");
        list.add("Rich people have small TVs and big libraries, and poor people have small libraries and big TVs. --Zig Ziglar");
        list.add("Never spend your money before you have it. --Thomas Jefferson");
        list.add("The stock market is filled with individuals who know the price of everything, but the value of nothing. --Phillip Fisher");
        list.add("Wealth is not his that has it, but his that enjoys it. --Benjamin Franklin");
        list.add("It's not how much money you make, but how much money you keep, how hard it works for you, and how many generations you keep it for. --Robert Kiyosaki");
        list.add("I have not failed. I’ve just found 10,000 ways that won’t work. --Thomas A. Edison");
        list.add("If you don’t value your time, neither will others. Stop giving away your time and&nbsp;talents. Value what you know &amp; start charging for it. --Kim Garst");
        list.add("Here’s to the crazy ones. The misfits. The rebels. The troublemakers. The round pegs in the square holes. The ones who see things differently. They’re not fond of rules. And they have no respect for the status quo. You can quote them, disagree with them, glorify or vilify them. About the only thing you can’t do is ignore them. Because they change things. They push the human race forward. And while some may see them as the crazy ones, we see genius. Because the people who are crazy enough to think they can change the world, are the ones who do. --Steve Jobs");
        list.add("The habit of saving is itself an education; it fosters every virtue, teaches self-denial, cultivates the sense of order, trains to forethought, and so broadens the mind. --T.T. Munger");
        list.add("Don't tell me what you value, show me your budget, and I'll tell you what you value.” --Joe Biden");
        list.add("If you live for having it all, what you have is never enough. --Vicki Robin");
        list.add("Before you speak, listen. Before you write, think. Before you spend, earn. Before you invest, investigate. Before you criticize, wait. Before you pray, forgive. Before you quit, try. Before you retire, save. Before you die, give. --William A. Ward");
        list.add("We make a living by what we get, but we make a life by what we give. --Winston Churchill");
        list.add("Wealth after all is a relative thing since he that has little and wants less is richer than he that has much and wants more. --Charles Caleb Colton");
        list.add("Not everything that can be counted counts, and not everything that counts can be counted. --Albert Einstein");
        list.add("It is time for us to stand and cheer for the doer, the achiever, the one who recognizes the challenge and does something about it. --Vince Lombardi");
        list.add("It's not the situation, but whether we react (negative) or respond (positive) to the situation that's important. --Zig Ziglar");
        list.add("A successful man is one who can lay a firm foundation with the bricks others have thrown at him. --David Brinkley");
        list.add("Let him who would enjoy a good future waste none of his present. --Roger Babson");
        list.add("Courage is being scared to death, but saddling up anyway. --John Wayne");
        list.add("Live as if you were to die tomorrow. Learn as if you were to live forever. --Mahatma Gandhi");
        list.add("Twenty years from now you will be more disappointed by the things that you didn’t do than by the ones you did do. --Mark Twain");
        list.add("It is our choices, that show what we truly are, far more than our abilities. --J. K Rowling");
        list.add("The successful warrior is the average man, with laser-like focus. --Bruce Lee");
        list.add("Develop success from failures. Discouragement and failure are two of the surest stepping stones to success. --Dale Carnegie");
        list.add("The question isn’t who is going to let me; it’s who is going to stop me. --Ayn Rand");
        list.add("Don’t let the&nbsp;fear&nbsp;of losing be greater than the excitement of winning. --Robert Kiyosaki");
        list.add("You can’t connect the dots looking forward; you can only connect them looking backwards. So you have to trust that the dots will somehow connect in your future. You have to trust in something – your gut, destiny, life, karma, whatever. This approach has never let me down, and it has made all the difference in my life. --Steve Jobs");
        list.add("Let no feeling of discouragement prey upon you, and in the end you are sure to succeed. --Abraham Lincoln");
        list.add("Screw it, Let’s do it! --Richard Branson");
        list.add("If your ship doesn’t come in, swim out to meet it! --Jonathan Winters");
        list.add("People often say that motivation doesn’t last. Well, neither does bathing – that’s why we recommend it daily. --Zig Ziglar");
        list.add("A real entrepreneur is somebody who has no safety net underneath them. --Henry Kravis");
        list.add("As long as you’re going to be thinking anyway, think big. --Donald Trump");
        list.add("The only place where success comes before work is in the dictionary. --Vidal Sassoon");
        list.add("Success is walking from failure to failure with no loss of enthusiasm. --Winston Churchill");
        list.add("Without continual growth and progress, such words as improvement, achievement, and success have no meaning. --Benjamin Franklin");
        list.add("If plan A fails, remember there are 25 more letters. --Chris Guillebeau");
        list.add("Do not go where the path may lead, go instead where there is no path and leave a trail. --Ralph Waldo Emerson");
        list.add("A journey of a thousand miles must begin with a single step. --Lao Tzu");
        list.add("Do the one thing you think you cannot do. Fail at it. Try again. Do better the second time. The only people who never tumble are those who never mount the high wire. This is your moment. Own it. --Oprah Winfrey");
        list.add("Believe you can and you’re halfway there. --Theodore Roosevelt");
        list.add("The Stock Market is designed to transfer money from the Active to the Patient. --Warren Buffett");
        list.add("I’m only rich because I know when I’m wrong…I basically have survived by&nbsp;recognizing&nbsp;my mistakes. --George Soros");
        list.add("Persist – don’t take no for an answer. If you’re happy to sit at your desk and not take any risk, you’ll be sitting at your desk for the next 20 years. --David Rubenstein");
        list.add("If you took our top fifteen decisions out, we’d have a pretty average record. It wasn’t hyperactivity, but a hell of a lot of patience. You stuck to your principles and when opportunities came along, you pounced on them with vigor. --Charlie Munger");
        list.add("When buying shares, ask yourself, would you buy the whole company? --Rene Rivkin");
        list.add("If you have trouble imagining a 20% loss in the stock market, you shouldn’t be in stocks. --John Bogle");
        list.add("My old father used to have a saying:&nbsp; If you make a bad bargain, hug it all the tighter. --Abraham Lincoln");
        list.add("It takes as much energy to wish as it does to plan. --Eleanor Roosevelt");
        list.add("The four most expensive words in the English language are, ‘This time it’s different.’ --Sir John Templeton");
        list.add("I'd like to live as a poor man with lots of money. --Pablo Picasso");
        list.add("Fortune sides with him who dares. --Virgil");
        list.add("Wealth is like sea-water; the more we drink, the thirstier we become; and the same is true of fame. --Arthur Schopenhauer");
        list.add("If we command our wealth, we shall be rich and free. If our wealth commands us, we are poor indeed. --Edmund Burke");
        list.add("No wealth can ever make a bad man at peace with himself. --Plato");
        list.add("My formula for success is rise early, work late and strike oil. --JP Getty");
        list.add("The best thing money can buy is financial freedom. --Me");
        // getRandomNumber(size) gives an index from 0 to size - 1, so every entry can be picked
        // and the index never goes out of range.
        return list.get(getRandomNumber(list.size()));
    }
    //Get Random Number
    public static int getRandomNumber(int maxValue) {
        Random r = new Random();
        // Result runs from 0 to maxValue - 1; a maxValue of zero or less makes nextInt throw
        // IllegalArgumentException.
        return r.nextInt(maxValue);
    }

    //---------------------------------------------------------------
    public static Dialog ProgressOpen(Context c,Dialog progressDialog)
    {
        // The incoming argument is replaced, not reused or dismissed, so callers must keep the
        // returned Dialog and pass it to ProgressClose.
        progressDialog = new Dialog(c);
        progressDialog.setContentView(R.layout.dialog_load);
        // A transparent window background lets only the content of dialog_load show, without the
        // default dialog frame.
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Only taps outside are blocked; the dialog stays cancelable, so the back button can still
        // close it.
        progressDialog.setCanceledOnTouchOutside(false);
        // The layout must contain a view with id imageRotation, because the next line animates it
        // directly.
        ImageView imageView=progressDialog.findViewById(R.id.imageRotation);
        // Each dialog gets a random pass length between 2000 and 5000 ms, inclusive, and spins
        // with no end until it is dismissed.
        AnimateRotate(imageView,c,getRandom(2000,5000));
        progressDialog.show();
        return progressDialog;
    }
    public static void ProgressClose(Context c,Dialog progressDialog)
    {
        // Each check guards one case: no context, a dialog that was never opened, or one already
        // dismissed; only a showing dialog is dismissed.
        if(c!=null && progressDialog!=null && progressDialog.isShowing()) progressDialog.dismiss();
    }

    //--------------------------------------------------------------------------------------------
    //Verify number
    public static boolean IsNumber(String x) {
        boolean m=false;
        // trim() removes any leading or trailing whitespace for this emptiness check, but the next
        // line removes only space characters, so a tab in the input still fails the digit match.
        if ((x != null) && (x.trim().length() > 0) ) {
            String k=x.replace(" ","");
            // The length test counts digits after space removal: "12 3" becomes "123" and passes,
            // "12" fails, and "1-23" fails the regex.
            m=k.matches("[0-9]+") && k.length() > 2;
        }
        return m;
    }

    //--------------------------------------------------------------------------------------------
    //Verify number
    public static boolean IsNumber1(String x) {
        if ((x != null) && (x.trim().length() > 0) ) {
            String k=x.replace(" ","");
            // Digits only, with no sign, decimal point or separators other than removed spaces:
            // "007" passes and "-7" fails.
            return k.matches("[0-9]+");
        }
        return false;
    }

    //--------------------------------------------------------------------------------------------
    //Generate Code
    public static int GetRandomNumberInt(Integer max) {
        // SecureRandom gives a value from 0 to max - 1; a null max throws while unboxing, and a
        // max of zero or less makes nextInt throw.
        SecureRandom rand = new SecureRandom();
        return rand.nextInt(max);
    }

    public static String GetCurrentDateTime() {

        // A new formatter is built on each call, so no SimpleDateFormat instance is shared between
        // threads; it uses the device's default time zone and the 24-hour HH field.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Calendar.getInstance().getTime());
    }

    public static String GetCurrentDate() {
        // Same approach as GetCurrentDateTime, with only the year, month and day fields.
        return new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime());
    }

}
