/*
 * Runs a number-ordering game: a row of twenty number tiles, with some marked missing, scrolls
 * into view, and the scroll pauses whenever a missing tile enters the left strip of the screen.
 * Three candidate tiles are then shown above it. Touching the one with the right value restores
 * the tile, plays its spoken number and resumes scrolling, while a wrong pick is crossed out. The
 * mode cycles Sliding → Normal → Sliding until no tile is missing, then Won scrolls back and Reset
 * builds a new round. The caller drives Update, Draw and UpdateTouchUp, which all share offsetX,
 * stopRect and currentNumber.
 */
package GarraLia.Studios.Kids123Lite;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.media.SoundPool;

import java.util.ArrayList;
import java.util.Random;

public class OrderGame {

    /**
     * Sliding scrolls the row until a missing tile reaches the strip, Normal waits for a touch on
     * one of three choices, and Won scrolls back before a new round starts.
     */
    public enum OrderMode {Normal, Sliding, Won}

    /**
     * Set to Sliding by the constructor and by Reset, to Normal by Update when a missing tile is
     * found, and back to Sliding by a correct touch.
     */
    OrderMode mode;
    int[] randomItems;
    /**
     * Horizontal scroll position: a screen x plus offsetX gives the x in the tile layout, which is
     * how UpdateTouchUp converts touches. It starts at -800, so no tile is in view at first.
     */
    int offsetX;
    /**
     * Moves together with offsetX, and Update tests tiles against it to decide where scrolling
     * stops.
     */
    Rect stopRect;


    /**
     * Twenty row tiles, where the tile at index i carries ID i and is spoken as number i+1.
     */
    ArrayList<OrderNumber> numbers;
    /**
     * Sixty candidate tiles, three per row tile: indices 3i, 3i+1 and 3i+2 are the left, middle
     * and right choices offered for row tile i.
     */
    ArrayList<OrderNumber> numbersForGuessing;

    /**
     * Indices 0 to 19 hold the twenty number images in order, and indices 20 and 21 hold the two
     * guess images. The whole list is handed to each tile's Draw call.
     */
    ArrayList<Bitmap> bitmaps;

    Random random = new Random();

    private ArrayList<SoundStringToID> soundKeeper;
    private SoundPool soundPool;
    /**
     * -1 means no tile has been reached yet in this round, and Draw then shows no choices.
     */
    private int currentNumber = -1;
    private Kids123Game.PersonVoiceID currentVoice = Kids123Game.PersonVoiceID.Benji;

    /**
     * The sound pool and the list that maps resource IDs to sound IDs come from the caller and are
     * only read here. Bitmaps are decoded before Reset builds the first round.
     */
    public OrderGame(Context context,
            SoundPool aSoundPool,
            ArrayList<SoundStringToID> aSoundKeeper,
            Kids123Game.PersonVoiceID Voice)
    {
        // Initialize our vars
        mode = OrderMode.Sliding;
        offsetX = -800;
        currentVoice = Voice;
        soundPool = aSoundPool;
        soundKeeper = aSoundKeeper;


        // Create our resource holder
        bitmaps = new ArrayList<Bitmap>();

        // Load the resources
        LoadBitmaps(context);

        Reset();

    }


    public void SetVoice(Kids123Game.PersonVoiceID aVoice)
    {
        currentVoice = aVoice;
    }

    /**
     * Order matters: the index of each image in bitmaps is what ties it to a number, so image
     * numberNN must sit at index NN-1.
     */
    private void LoadBitmaps(Context context)
    {
        bitmaps.add(BitmapFactory.decodeResource(context.getResources(),R.drawable.number01));
        bitmaps.add(BitmapFactory.decodeResource(context.getResources(),R.drawable.number02));
        bitmaps.add(BitmapFactory.decodeResource(context.getResources(),R.drawable.number03));
        bitmaps.add(BitmapFactory.decodeResource(context.getResources(),R.drawable.number04));
        bitmaps.add(BitmapFactory.decodeResource(context.getResources(),R.drawable.number05));
        bitmaps.add(BitmapFactory.decodeResource(context.getResources(),R.drawable.number06));
        bitmaps.add(BitmapFactory.decodeResource(context.getResources(),R.drawable.number07));
        bitmaps.add(BitmapFactory.decodeResource(context.getResources(),R.drawable.number08));
        bitmaps.add(BitmapFactory.decodeResource(context.getResources(),R.drawable.number09));
        bitmaps.add(BitmapFactory.decodeResource(context.getResources(),R.drawable.number10));
        bitmaps.add(BitmapFactory.decodeResource(context.getResources(),R.drawable.number11));
        bitmaps.add(BitmapFactory.decodeResource(context.getResources(),R.drawable.number12));
        bitmaps.add(BitmapFactory.decodeResource(context.getResources(),R.drawable.number13));
        bitmaps.add(BitmapFactory.decodeResource(context.getResources(),R.drawable.number14));
        bitmaps.add(BitmapFactory.decodeResource(context.getResources(),R.drawable.number15));
        bitmaps.add(BitmapFactory.decodeResource(context.getResources(),R.drawable.number16));
        bitmaps.add(BitmapFactory.decodeResource(context.getResources(),R.drawable.number17));
        bitmaps.add(BitmapFactory.decodeResource(context.getResources(),R.drawable.number18));
        bitmaps.add(BitmapFactory.decodeResource(context.getResources(),R.drawable.number19));
        bitmaps.add(BitmapFactory.decodeResource(context.getResources(),R.drawable.number20));


        // These two go after the twenty number images, at indices 20 and 21.
        bitmaps.add(BitmapFactory.decodeResource(context.getResources(),R.drawable.number_guess));
        bitmaps.add(BitmapFactory.decodeResource(context.getResources(),R.drawable.number_guess_glow));

    }

    private void NewGame()
    {
        // Just reset.
        Reset();
    }

    /**
     * Builds a fresh round and rewinds the scroll. It runs from the constructor and again from
     * NewGame once the Won scroll-back passes -800.
     */
    private void Reset()
    {
        mode = OrderMode.Sliding;
        // After this, Draw shows no choices until Update finds the first missing tile.
        currentNumber = -1;


        numbers = new ArrayList<OrderNumber>();
        numbersForGuessing = new ArrayList<OrderNumber>();

        for (int counter = 0; counter < 20; counter++)
        {
            // Tiles are 113 px wide, spaced 120 px apart from x 25, and occupy y 380 to 464. Tile
            // 4, for example, spans x 505 to 618.
            numbers.add(new OrderNumber(counter, false, new Rect(25 + 120*counter,380,25+113+120*counter,464), true));
        }

        // Now go through and mark the missing pieces, one in each group of three
        for (int counter = 0; counter < 20; counter += 3)
        {
            int chooser;
            // Groups start at 0, 3, … 18. The last group has only tiles 18 and 19, so the pick
            // there is limited to 2, which keeps counter+chooser below 20. That gives seven
            // missing tiles per round.
            if (counter + 2 >= 20)
            {
                chooser = random.nextInt(2);
            }
            else
            {
                chooser = random.nextInt(3);
            }
            numbers.get(counter+chooser).SetMissing(true);
        }

        // Put together the random numbers for guessing
        int itemID1 = 0;
        int itemID2 = 0;
        int itemID3 = 0;
        Rect numberRect;
        Rect leftChoiceRect;
        // Choices are built for all twenty tiles, not only the missing ones, so the three-per-tile
        // indexing in numbersForGuessing stays fixed.
        for (int counter = 0; counter < 20; counter++)
        {
            // Choose if the right answer will be first, second or third
            int answerSlot = random.nextInt(3);
            numberRect = numbers.get(counter).GetRect();
            leftChoiceRect = new Rect(numberRect);
            // The choices sit 300 px above their tile and 250 px apart. For tile 4 they span x
            // 255–368, 505–618 and 755–868, at y 80–164. Since they are only 113 px wide, they
            // never overlap.
            leftChoiceRect.offset(-250,-300);
            Rect middleChoiceRect = new Rect(numberRect);
            middleChoiceRect.offset(0,-300);
            Rect rightChoiceRect = new Rect(numberRect);
            rightChoiceRect.offset(250,-300);

            // Each slot receives the right answer in one case and a random wrong value otherwise.
            // All three IDs are reassigned in every case, so values from the previous iteration
            // never carry over.
            switch (answerSlot)
            {
                case 0:
                    // Then use itemID1
                    itemID1 = counter;
                    // Excluding the answer, and in the second call also the first wrong value,
                    // keeps the three choices distinct, all within 0 to 19.
                    itemID2 = GetRandomNumber(20, itemID1);
                    itemID3 = GetRandomNumber(20, itemID1, itemID2);
                    break;
                case 1:
                    itemID2 = counter;
                    itemID1 = GetRandomNumber(20, itemID2);
                    itemID3 = GetRandomNumber(20, itemID2, itemID1);
                    break;
                case 2:
                    itemID3 = counter;
                    itemID2 = GetRandomNumber(20, itemID3);
                    itemID1 = GetRandomNumber(20, itemID3, itemID2);
            }

            // The order of these adds fixes the slots, so left, middle and right end up at 3i,
            // 3i+1 and 3i+2.
            numbersForGuessing.add(new OrderNumber(itemID1, false, leftChoiceRect, false));
            numbersForGuessing.add(new OrderNumber(itemID2, false, middleChoiceRect, false));
            numbersForGuessing.add(new OrderNumber(itemID3, false, rightChoiceRect, false));

        }


        stopRect = new Rect(0,0,350,480);
        // Shifted by the same -800 as offsetX, and both always move by the same slideX, so
        // stopRect's left edge equals offsetX. Since screen x is world x minus offsetX, it marks
        // the left 350 px of the screen.
        stopRect.offset(-800,0);
        offsetX = -800;

    }




    /**
     * Rejection sampling: it draws from 0 to CountMax-1 until the value differs from Exclude1. It
     * only ends if the range holds some value other than Exclude1.
     */
    private int GetRandomNumber(int CountMax, int Exclude1)
    {
        boolean randomFound = false;
        int testRandom = 0;

        while (randomFound == false)
        {
            randomFound = true;
            // Choose the item
            testRandom = random.nextInt(CountMax);

            if (testRandom == Exclude1)
                randomFound = false;
        }

        return testRandom;

    }

    /**
     * Works like the one-exclusion version but rejects two values. With CountMax 20 and two
     * distinct exclusions, 18 of the 20 draws are accepted.
     */
    private int GetRandomNumber(int CountMax, int Exclude1, int Exclude2)
    {
        boolean randomFound = false;
        int testRandom = 0;

        while (randomFound == false)
        {
            randomFound = true;
            // Choose the item
            testRandom = random.nextInt(CountMax);

            if (testRandom == Exclude1)
                randomFound = false;
            if (testRandom == Exclude2)
                randomFound = false;
        }

        return testRandom;

    }


    public void UpdateTouchDown(int TouchX, int TouchY)
    {


        switch (mode)
        {
            case Normal:
                for (int counter = 0; counter < numbers.size(); counter++)
                {

                }
                break;
            case Sliding:
                break;
            case Won:
                break;
        }

    }


    public void UpdateTouch(int TouchX, int TouchY)
    {

        switch (mode)
        {
            case Normal:
                for (int counter = 0; counter < numbers.size(); counter++)
                {

                }
                break;
            case Sliding:
                break;
            case Won:
                break;
        }


    }


    /**
     * A touch acts only in Normal mode, where Update has already set currentNumber to a tile index
     * from 0 to 19.
     */
    public void UpdateTouchUp(int TouchX, int TouchY)
    {

        switch (mode)
        {
            case Normal:

                // The touch is shifted by offsetX into layout coordinates before it is tested.
                // With offsetX -300, a touch at screen (400, 100) becomes (100, 100), which falls
                // inside tile 0's middle choice at x 25–138. The else-if chain handles at most one
                // choice per touch, and a touch outside all three does nothing.
                if (numbersForGuessing.get(currentNumber * 3).GetRect().contains(offsetX+TouchX,TouchY))
                {
                    // A choice is right when its ID equals the tile index. The sound is played as
                    // currentNumber+1 because the sound cases count from 1.
                    if (numbersForGuessing.get(currentNumber * 3).GetID() == currentNumber)
                    {
                        // Make this number not missing
                        numbers.get(currentNumber).SetMissing(false);
                        // Play the sound
                        playSound(currentNumber+1, currentVoice);

                        // Scrolling resumes. Since this tile is no longer missing, Update will not
                        // stop on it again.
                        mode = OrderMode.Sliding;
                    }
                    else
                    {
                        // A wrong pick stays in Normal mode, so the child can try again.
                        numbersForGuessing.get(currentNumber * 3).CrossOut();
                    }
                }
                else if (numbersForGuessing.get(currentNumber * 3 + 1).GetRect().contains(offsetX+TouchX,TouchY))
                {
                    if (numbersForGuessing.get(currentNumber * 3 + 1).GetID() == currentNumber)
                    {
                        // Make this number not missing
                        numbers.get(currentNumber).SetMissing(false);
                        // Play the sound
                        playSound(currentNumber+1, currentVoice);

                        mode = OrderMode.Sliding;
                    }
                    else
                    {
                        numbersForGuessing.get(currentNumber * 3 + 1).CrossOut();
                    }
                }
                else if (numbersForGuessing.get(currentNumber * 3 + 2).GetRect().contains(offsetX+TouchX,TouchY))
                {
                    if (numbersForGuessing.get(currentNumber * 3 + 2).GetID() == currentNumber)
                    {
                        // Make this number not missing
                        numbers.get(currentNumber).SetMissing(false);
                        // Play the sound
                        playSound(currentNumber+1, currentVoice);

                        mode = OrderMode.Sliding;
                    }
                    else
                    {
                        numbersForGuessing.get(currentNumber * 3 + 2).CrossOut();
                    }
                }

                break;
            case Sliding:
                break;
            case Won:
                break;
        }

    }


    /**
     * Advances the mode for one frame. The slide steps are computed from ElapsedTime/1000, so
     * ElapsedTime is read in thousandths of the speed unit.
     */
    public void Update(long ElapsedTime)
    {
        int slideX;

        switch (mode)
        {
            // While waiting, the row does not scroll. Only each tile's own Update runs, and
            // currentNumber keeps its choices on screen.
            case Normal:
                // Wait for the user to choose, only the numbers are updated
                for (int counter = 0; counter < numbers.size(); counter++)
                {
                    numbers.get(counter).Update(ElapsedTime);
                }
                break;
            case Sliding:
                //  Move the sliding area
                if (ElapsedTime/1000f * 350 > 50)
                    slideX = 50;
                else
                    slideX = (int)(ElapsedTime/1000f * 350);
                // The step is ElapsedTime/1000 × 350, capped at 50. For example, 100 gives 35, and
                // 200 gives 70, which is capped to 50. Moving offsetX and stopRect by the same
                // step keeps stopRect over the same screen strip.
                offsetX += slideX;
                stopRect.offset(slideX,0);

                // Find the first one to hit the line

                for (int counter = 19; counter >= 0; counter--)
                {
                    // Rect.intersects needs strict overlap. Tile 0 (x 25–138) first meets stopRect
                    // once its right edge exceeds 25, that is once offsetX is above -325, which is
                    // 475 px of sliding from the start.
                    if (Rect.intersects(numbers.get(counter).GetRect(), stopRect))
                    {
                        // Tiles that are not missing pass through the strip without stopping the
                        // scroll. The loop runs from 19 down, so if two missing tiles overlap the
                        // strip, the higher index is taken first.
                        if (numbers.get(counter).IsMissing())
                        {
                            currentNumber = counter;
                            // Setting counter to -1 ends the loop after the first match.
                            counter = -1;
                            mode = OrderMode.Normal;
                        }
                    }
                }

                // Check if the game has been won
                CheckForWin();

                break;
            // Scrolls back left at ElapsedTime/1000 × 600 per frame, capped at 50 px. For example,
            // 50 gives a step of -30.
            case Won:
                // Move across then reset the whole game to start again.
                if (ElapsedTime/1000f * -600 < -50)
                    slideX = -50;
                else
                    slideX = (int)(ElapsedTime/1000f * -600);
                offsetX += slideX;
                stopRect.offset(slideX,0);
                // Once the row has been scrolled back past its start position of -800, a new round
                // begins in Sliding mode.
                if (offsetX < -800)
                    NewGame();
                break;
            default:
                break;
        }

    }

    /**
     * Won is reached only after Sliding has run with no missing tile left. Because a correct
     * answer switches to Sliding, the next Update after the last correct pick sets Won.
     */
    private void CheckForWin()
    {
        boolean gameWon = true;

        for (int counter = 0; counter < 20; counter++)
        {
            if (numbers.get(counter).IsMissing())
                gameWon = false;
        }


        if (gameWon)
            mode = OrderMode.Won;

    }


    /**
     * The canvas is filled white first, so each frame is redrawn in full.
     */
    public void Draw(Canvas c)
    {

        c.drawARGB(255, 255, 255, 255);

        int counter;

        switch (mode)
        {
            case Normal:
                for (counter = 0; counter < 20; counter++)
                {
                    numbers.get(counter).Draw(c, bitmaps, offsetX, stopRect);
                }

                // The range check skips the choices before the first stop of a round. In Sliding
                // after a correct answer, currentNumber still holds the answered tile, so its
                // choices stay drawn until the next stop replaces them.
                if (currentNumber >= 0 && currentNumber < 20)
                    {
                    numbersForGuessing.get(currentNumber * 3).Draw(c, bitmaps, offsetX, stopRect);
                    numbersForGuessing.get(currentNumber * 3 + 1).Draw(c, bitmaps, offsetX, stopRect);
                    numbersForGuessing.get(currentNumber * 3 + 2).Draw(c, bitmaps, offsetX, stopRect);
                }
                break;
            case Sliding:
                for (counter = 0; counter < 20; counter++)
                {
                    numbers.get(counter).Draw(c, bitmaps, offsetX, stopRect);
                }
                if (currentNumber >= 0 && currentNumber < 20)
                    {
                    numbersForGuessing.get(currentNumber * 3).Draw(c, bitmaps, offsetX, stopRect);
                    numbersForGuessing.get(currentNumber * 3 + 1).Draw(c, bitmaps, offsetX, stopRect);
                    numbersForGuessing.get(currentNumber * 3 + 2).Draw(c, bitmaps, offsetX, stopRect);
                }
                break;
            // Only the row is drawn during the scroll-back, with no choices.
            case Won:
                for (counter = 0; counter < 20; counter++)
                {
                    numbers.get(counter).Draw(c, bitmaps, offsetX, stopRect);
                }
                break;
            default:
                break;
        }


    }


    /**
     * Picks the recording for the given voice and for a number from 1 to 20, then plays it once at
     * full volume on both channels with priority 1, no loop and normal rate. A number outside 1 to
     * 20, or a voice not handled below, plays nothing.
     */
    private void playSound(int aNumber, Kids123Game.PersonVoiceID aPerson)
    {
        switch (aPerson)
        {
            case Benji:
                switch (aNumber)
                {
                    case 1:
                        soundPool.play(GetSoundIDFromResID(R.raw.b01), 1, 1, 1, 0, 1.0f);
                        break;
                    case 2:
                        soundPool.play(GetSoundIDFromResID(R.raw.b02), 1, 1, 1, 0, 1.0f);
                        break;
                    case 3:
                        soundPool.play(GetSoundIDFromResID(R.raw.b03), 1, 1, 1, 0, 1.0f);
                        break;
                    case 4:
                        soundPool.play(GetSoundIDFromResID(R.raw.b04), 1, 1, 1, 0, 1.0f);
                        break;
                    case 5:
                        soundPool.play(GetSoundIDFromResID(R.raw.b05), 1, 1, 1, 0, 1.0f);
                        break;
                    case 6:
                        soundPool.play(GetSoundIDFromResID(R.raw.b06), 1, 1, 1, 0, 1.0f);
                        break;
                    case 7:
                        soundPool.play(GetSoundIDFromResID(R.raw.b07), 1, 1, 1, 0, 1.0f);
                        break;
                    case 8:
                        soundPool.play(GetSoundIDFromResID(R.raw.b08), 1, 1, 1, 0, 1.0f);
                        break;
                    case 9:
                        soundPool.play(GetSoundIDFromResID(R.raw.b09), 1, 1, 1, 0, 1.0f);
                        break;
                    case 10:
                        soundPool.play(GetSoundIDFromResID(R.raw.b10), 1, 1, 1, 0, 1.0f);
                        break;
                    case 11:
                        soundPool.play(GetSoundIDFromResID(R.raw.b11), 1, 1, 1, 0, 1.0f);
                        break;
                    case 12:
                        soundPool.play(GetSoundIDFromResID(R.raw.b12), 1, 1, 1, 0, 1.0f);
                        break;
                    case 13:
                        soundPool.play(GetSoundIDFromResID(R.raw.b13), 1, 1, 1, 0, 1.0f);
                        break;
                    case 14:
                        soundPool.play(GetSoundIDFromResID(R.raw.b14), 1, 1, 1, 0, 1.0f);
                        break;
                    case 15:
                        soundPool.play(GetSoundIDFromResID(R.raw.b15), 1, 1, 1, 0, 1.0f);
                        break;
                    case 16:
                        soundPool.play(GetSoundIDFromResID(R.raw.b16), 1, 1, 1, 0, 1.0f);
                        break;
                    case 17:
                        soundPool.play(GetSoundIDFromResID(R.raw.b17), 1, 1, 1, 0, 1.0f);
                        break;
                    case 18:
                        soundPool.play(GetSoundIDFromResID(R.raw.b18), 1, 1, 1, 0, 1.0f);
                        break;
                    case 19:
                        soundPool.play(GetSoundIDFromResID(R.raw.b19), 1, 1, 1, 0, 1.0f);
                        break;
                    case 20:
                        soundPool.play(GetSoundIDFromResID(R.raw.b20), 1, 1, 1, 0, 1.0f);
                        break;
                }
                break;
            case Randy:
                switch (aNumber)
                {
                    case 1:
                        soundPool.play(GetSoundIDFromResID(R.raw.r01), 1, 1, 1, 0, 1.0f);
                        break;
                    case 2:
                        soundPool.play(GetSoundIDFromResID(R.raw.r02), 1, 1, 1, 0, 1.0f);
                        break;
                    case 3:
                        soundPool.play(GetSoundIDFromResID(R.raw.r03), 1, 1, 1, 0, 1.0f);
                        break;
                    case 4:
                        soundPool.play(GetSoundIDFromResID(R.raw.r04), 1, 1, 1, 0, 1.0f);
                        break;
                    case 5:
                        soundPool.play(GetSoundIDFromResID(R.raw.r05), 1, 1, 1, 0, 1.0f);
                        break;
                    case 6:
                        soundPool.play(GetSoundIDFromResID(R.raw.r06), 1, 1, 1, 0, 1.0f);
                        break;
                    case 7:
                        soundPool.play(GetSoundIDFromResID(R.raw.r07), 1, 1, 1, 0, 1.0f);
                        break;
                    case 8:
                        soundPool.play(GetSoundIDFromResID(R.raw.r08), 1, 1, 1, 0, 1.0f);
                        break;
                    case 9:
                        soundPool.play(GetSoundIDFromResID(R.raw.r09), 1, 1, 1, 0, 1.0f);
                        break;
                    case 10:
                        soundPool.play(GetSoundIDFromResID(R.raw.r10), 1, 1, 1, 0, 1.0f);
                        break;
                    case 11:
                        soundPool.play(GetSoundIDFromResID(R.raw.r11), 1, 1, 1, 0, 1.0f);
                        break;
                    case 12:
                        soundPool.play(GetSoundIDFromResID(R.raw.r12), 1, 1, 1, 0, 1.0f);
                        break;
                    case 13:
                        soundPool.play(GetSoundIDFromResID(R.raw.r13), 1, 1, 1, 0, 1.0f);
                        break;
                    case 14:
                        soundPool.play(GetSoundIDFromResID(R.raw.r14), 1, 1, 1, 0, 1.0f);
                        break;
                    case 15:
                        soundPool.play(GetSoundIDFromResID(R.raw.r15), 1, 1, 1, 0, 1.0f);
                        break;
                    case 16:
                        soundPool.play(GetSoundIDFromResID(R.raw.r16), 1, 1, 1, 0, 1.0f);
                        break;
                    case 17:
                        soundPool.play(GetSoundIDFromResID(R.raw.r17), 1, 1, 1, 0, 1.0f);
                        break;
                    case 18:
                        soundPool.play(GetSoundIDFromResID(R.raw.r18), 1, 1, 1, 0, 1.0f);
                        break;
                    case 19:
                        soundPool.play(GetSoundIDFromResID(R.raw.r19), 1, 1, 1, 0, 1.0f);
                        break;
                    case 20:
                        soundPool.play(GetSoundIDFromResID(R.raw.r20), 1, 1, 1, 0, 1.0f);
                        break;
                }
                break;
        }

    }


    /**
     * Searches soundKeeper in order for the entry whose resource ID matches and returns that
     * entry's sound ID, or -1 when none matches.
     */
    public int GetSoundIDFromResID(int ResID)
    {
        int retVal = -1;

        for (int counter = 0; counter < soundKeeper.size(); counter++)
        {
            if (ResID == soundKeeper.get(counter).GetResID())
            {
                retVal = soundKeeper.get(counter).GetID();
                // Jumping counter to the size ends the loop, so the first match wins if a resource
                // ID appears more than once.
                counter = soundKeeper.size();
            }
        }

        return retVal;
    }

}
