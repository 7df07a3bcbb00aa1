package com.hd.TajMahalwallpaper.TajMahalimage.TajMahalbackgroundwallpaper;

public class inputs {
    long torch, confront,fares, trivikram, clarity, character;
    String sticky, raised;
    /**
     * True only when str parses as a long. Null, blanks, decimals and values outside long range
     * all give false.
     */
    public boolean isNumeric(String str)
    {
        try
        {
            long d = Long.parseLong(str);
        }
        catch(NumberFormatException nfe)
        {
            return false;
        }
        return true;
    }
    public inputs(String input){
        // Needs at least eight comma-separated fields, e.g. "1,2,3,4,5,6,en,t". With seven or
        // fewer, every value resets to 0 or "".
        String[] temp = input.split(",");
        if (temp.length <= 7){
            torch = 0;
            confront = 0;
            fares = 0;
            trivikram = 0;
            clarity = 0;
            character = 0;
            raised = "";
            sticky = "";
        }
        else {
            // Spaces are stripped from each field before checking and parsing, so " 7" reads as 7.
            if (isNumeric(temp[0].replace(" ", ""))&&
                isNumeric(temp[1].replace(" ", "")) &&
                isNumeric(temp[2].replace(" ", "")) &&
                isNumeric(temp[3].replace(" ", "")) &&
                isNumeric(temp[4].replace(" ", "")) &&
                isNumeric(temp[5].replace(" ", ""))){
                torch = Long.parseLong(temp[0].replace(" ", ""));
                confront = Long.parseLong(temp[1].replace(" ", ""));
                fares = Long.parseLong(temp[2].replace(" ", ""));
                trivikram = Long.parseLong(temp[3].replace(" ", ""));
                clarity = Long.parseLong(temp[4].replace(" ", ""));
                // clarity is raised to at least 1 on this path; the reset paths leave it at 0.
                if (clarity < 1)
                    clarity = 1;
                character = Long.parseLong(temp[5].replace(" ", ""));
                raised = temp[6].replace(" ", "").toLowerCase();
                sticky = temp[7].replace(" ", "");
            }
            else {
                torch = 0;
                confront = 0;
                fares = 0;
                trivikram = 0;
                clarity = 0;
                character = 0;
                raised = "";
                sticky = "";
            }
        }
    }
}
