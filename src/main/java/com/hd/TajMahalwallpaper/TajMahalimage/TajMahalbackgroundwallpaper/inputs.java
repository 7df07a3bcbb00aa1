package com.hd.TajMahalwallpaper.TajMahalimage.TajMahalbackgroundwallpaper;

public class inputs {
    long valueOne, valueTwo,valueThree, label, level, code;
    String token, language;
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
            valueOne = 0;
            valueTwo = 0;
            valueThree = 0;
            label = 0;
            level = 0;
            code = 0;
            language = "";
            token = "";
        }
        else {
            // Spaces are stripped from each field before checking and parsing, so " 7" reads as 7.
            if (isNumeric(temp[0].replace(" ", ""))&&
                isNumeric(temp[1].replace(" ", "")) &&
                isNumeric(temp[2].replace(" ", "")) &&
                    !temp[3].replace(" ", "").equals("") &&
                    !temp[4].replace(" ", "").equals("")){
                valueOne = Long.parseLong(temp[0].replace(" ", ""));
                valueTwo = Long.parseLong(temp[1].replace(" ", ""));
                valueThree = Long.parseLong(temp[2].replace(" ", ""));
                label = Long.parseLong(temp[3].replace(" ", ""));
                level = Long.parseLong(temp[4].replace(" ", ""));
                // level is raised to at least 1 on this path; the reset paths leave it at 0.
                if (level < 1)
                    level = 1;
                code = Long.parseLong(temp[5].replace(" ", ""));
                language = temp[6].replace(" ", "").toLowerCase();
                token = temp[7].replace(" ", "");
            }
            else {
                valueOne = 0;
                valueTwo = 0;
                valueThree = 0;
                label = 0;
                level = 0;
                code = 0;
                language = "";
                token = "";
            }
        }
    }
}
