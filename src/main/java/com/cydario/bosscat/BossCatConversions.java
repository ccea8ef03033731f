/*
 * Converts numbers between measurement units in two ways. The double methods each apply one fixed
 * factor, and a few of them chain through another method of the class; the temperature pair uses
 * an offset formula instead. The String methods take a function text fl and an argument text s.
 * Each one looks up a conversion name in a table for its category, matches it with a following "("
 * against the start of fl, and returns the product of s and the matched multiplier as text. The
 * class has no fields, and every lookup table is a local array, so calls share no state and need
 * no order. When s does not parse as a number, or no row matches, the String methods return s
 * unchanged.
 */
package com.cydario.bosscat;

/**
 * Every member is static and reads only its arguments. A result therefore depends on nothing but
 * the input, and no setup call is needed first. None of the double methods checks its range:
 * negative values, NaN and infinities pass straight through the arithmetic.
 */
public final class BossCatConversions {

    /**
     * Divides by the same 2.471 that hectaresToAcres multiplies by, so the two undo each other up
     * to rounding: 2.471 ac becomes 1.0 ha, and 1.0 ha becomes 2.471 ac.
     */
    public static double acresToHectares(double ac) {
        double have = ac/2.471;
        return have;
    }
    
    public static double acresToSquareMeters(double ac) {
        // 4046.856422 is the square metres in one acre, so 0.5 ac gives 2023.428211.
        double square_meters = ac*4046.856422;
        return square_meters;
    }
    
    public static double acresToSquareYards(double ac) {
        // 4840 square yards per acre, so 2 ac gives 9680.0.
        double square_yards = ac*4840;
        return square_yards;
    }

    public static double atmospheresToNewtonsPerSquareCentimeter(double atmospheres) {
        // Gives newtons per square centimetre. newtonsPerSquareCentimeterToAtmospheres uses
        // 0.098692, which is close to the reciprocal: 10.1325 × 0.098692 ≈ 0.999997, so a round
        // trip agrees to about five digits.
        double newtons = atmospheres*10.1325;
        return newtons;
    }

    public static double atmospheresToPoundForcePerSquareInch(double atmospheres) {
        // 1 atm gives 14.695942 psi. The reverse method poundForcePerSquareInchToAtmospheres uses
        // 0.068046.
        double pounds = atmospheres*14.695942;
        return pounds;
    }
    
    public static double caloriesToJoules(double cal) {
        // 4.1868 J per calorie. joulesToCalories multiplies by 0.238846, which is close to its
        // reciprocal.
        double joules = cal*4.1868;
        return joules;
    }
    
    public static double centegradeToFahrenheit(double centegrade) {
        // The argument is a double, so 9 and 5 are promoted and nothing is truncated by integer
        // division. For example, 100 gives 900 / 5 = 180, plus 32 = 212, and −40 maps to −40.
        double fahrenheit = ((9*centegrade)/5) + 32;
        return fahrenheit;
    }

    public static double centimetersToFeet(double centimeters) {
        // Divides by the 30.48 cm in a foot, so 30.48 gives 1.0 and 15.24 gives 0.5.
        double feet = centimeters/30.48;
        return feet;
    }

    public static double centimetersToInches(double centimeters) {
        // Divides by 2.54 cm per inch, so 25.4 gives 10.0.
        double inches = centimeters/2.54;
        return inches;
    }
    
    public static double centimetersToYards(double centimeters) {
        // Goes through feet and then divides by 3. For example, 91.44 cm becomes 3.0 ft and then
        // 1.0 yd. The intermediate double can leave last-digit rounding in the result.
        double feet = centimetersToFeet(centimeters);
        double yards = feet/3;
        return yards;
    }
    
    public static double centimetersToMeters(double centimeters) {
        // 250 cm gives 2.5 m.
        double meters = centimeters/100;
        return meters;
    }
    
    public static double centimetersToKilometers(double centimeters) {
        // 100000 cm make one kilometre, so 250000 gives 2.5. This matches centimetersToMeters
        // followed by metersToKilometers.
        double kilometers = centimeters/100000;
        return kilometers;
    }
    
    public static double metersToKilometers(double meters) {
        // 1500 m gives 1.5 km.
        double kilometers = meters/1000;
        return kilometers;
    }
    
    public static double metersToCentimeters(double meters) {
        // Multiplies by 100, the inverse of centimetersToMeters, so 2.5 m gives 250.0.
        double centimeters = meters*100;
        return centimeters;
    }
    
    public static double metersToMillimeters(double meters) {
        // 1.234 m gives 1234.0 mm, give or take binary rounding of the decimal input.
        double millimeters = meters*1000;
        return millimeters;
    }
    
    public static double cubicCentimetersToCubicInches(double cubic_centimeters) {
        // cubicInchesToCubicCentimeters multiplies by 16.387064. That factor times this one is
        // about 1.000004, so converting there and back can shift the sixth significant digit.
        double cubic_inches = cubic_centimeters*0.061024;
        return cubic_inches;
    }
    
    public static double cubicFeetToCubicMeters(double cubic_feet) {
        // cubicMetersToCubicFeet uses 35.3147 for the reverse direction.
        double cubic_meters = cubic_feet*0.028317;
        return cubic_meters;
    }
    
    public static double cubicInchesToCubicCentimeters(double cubic_inches) {
        double cubic_centimeters = cubic_inches*16.387064;
        return cubic_centimeters;
    }
    
    public static double cubicKilometersToCubicMiles(double cubic_kilometers) {
        // Paired with cubicMilesToCubicKilometers, whose 4.1682 times this factor is about
        // 1.000001.
        double cubic_miles = cubic_kilometers*0.239912;
        return cubic_miles;
    }
    
    public static double cubicMetersToCubicFeet(double cubic_meters) {
        double cubic_feet = cubic_meters*35.3147;
        return cubic_feet;
    }
    
    public static double cubicMetersToCubicYards(double cubic_meters) {
        // One cubic metre is 1.30795 cubic yards. cubicYardsToCubicMeters uses 0.764555 for the
        // reverse.
        double cubic_yards = cubic_meters*1.30795;
        return cubic_yards;
    }

    public static double cubicMilesToCubicKilometers(double cubic_miles) {
        double cubic_kilometers = cubic_miles*4.1682;
        return cubic_kilometers;
    }

    public static double cubicYardsToCubicMeters(double cubic_yards) {
        // 10 cubic yards give 7.64555 cubic metres.
        double cubic_meters = cubic_yards*0.764555;
        return cubic_meters;
    }

    public static double cwtToKilograms(double cwts) {
        // Uses 50.8 kg per cwt, so 100 cwt gives 5080.0. kilogramsToCwt applies its own separately
        // written factor.
        double kilograms = cwts*50.8;
        return kilograms;
    }
    
    public static double feetPerSecondToMetersPerSecond(double feet_per_second) {
        // 0.3048 m per foot, so 10 ft/s gives 3.048 m/s. metersPerSecondToFeetPerSecond uses
        // 3.28084.
        double meters_per_second = feet_per_second*0.3048;
        return meters_per_second;
    }

    public static double fahrenheitToCentegrade(double fahrenheit) {
        // The parentheses subtract 32 before scaling by 5/9, so the offset is removed first. For
        // example, 212 gives 180 × 5 / 9 = 100, 32 gives 0, and 98.6 gives about 37.0.
        double centegrade = ((5*(fahrenheit - 32))/9);
        return centegrade;
    }

    public static double feetToCentimeters(double feet) {
        // Inverse of centimetersToFeet: 1 ft gives 30.48 cm.
        double centimeters = feet*30.48;
        return centimeters;
    }

    public static double feetToMeters(double feet) {
        // Goes through centimetres and then divides by 100. For example, 10 ft becomes 304.8 cm
        // and then 3.048 m.
        double centimeters = feetToCentimeters(feet);
        double meters = centimeters/100;
        return meters;
    }
    
    public static double feetToKilometers(double feet) {
        // Goes through centimetres, 100000 of which make a kilometre. For example, 1000 ft becomes
        // 30480 cm and then 0.3048 km.
        double centimeters = feetToCentimeters(feet);
        double kilometers = centimeters/100000;
        return kilometers;
    }
    
    public static double feetToYards(double feet) {
        // Three feet per yard; yardsToFeet multiplies by the same 3.
        double yards = feet/3;
        return yards;
    }
    
    public static double feetToInches(double feet) {
        double inches = feet*12;
        return inches;
    }

    public static double feetToMillimeters(double feet) {
        // Uses 304.8 directly, rather than chaining through centimetres, so 2 ft gives 609.6 mm.
        // millimetersToFeet divides by the same constant.
        double millimeters = feet*304.8;
        return millimeters;
    }

    public static double fluidOuncesUSToMillilitres(double fluid_ounces) {
        // The US fluid ounce is 29.5735 ml. The unsuffixed method below uses the imperial
        // 28.413063 ml. Throughout this class, names without "US" (fluid ounces, gallons, pints,
        // quarts, tons) use imperial factors, and names with "US" use US ones.
        double millilitres = fluid_ounces*29.5735;
        return millilitres;
    }
    
    public static double fluidOuncesToMillilitres(double fluid_ounces) {
        // Imperial fluid ounce: 10 fl oz gives 284.13063 ml.
        double millilitres = fluid_ounces*28.413063;
        return millilitres;
    }

    public static double gallonsUSPerMileToLitresPerKilometer(double miles_per_gallon) {
        // One US gallon per mile is 3.785412 L over 1.609344 km, which is about 2.3521 L/km.
        // kilometersPerLitreToMilesPerUSGallon uses the same number, because it is the same ratio
        // of US gallons to miles.
        double kilometers_per_litre = miles_per_gallon*2.3521;
        return kilometers_per_litre;
    }

    public static double gallonsUSToLitres(double gallons) {
        // US gallon of 3.785412 L. gallonsToLitres below uses the imperial 4.54609 L.
        double litres = gallons*3.785412;
        return litres;
    }

    public static double gallonsPerMileToLitresPerKilometer(double miles_per_gallon) {
        // One imperial gallon per mile is 4.54609 L over 1.609344 km, which is about 2.824859
        // L/km. kilometersPerLitreToMilesPerGallon shares this number.
        double kilometers_per_litre = miles_per_gallon*2.824859;
        return kilometers_per_litre;
    }

    public static double gallonsToLitres(double gallons) {
        // Imperial gallon: 2 gal gives 9.09218 L. litresToGallons multiplies by 0.2199969 for the
        // reverse.
        double litres = gallons*4.54609;
        return litres;
    }

    public static double gramsToOunces(double gs) {
        // 0.035274 oz per gram, so 100 g gives 3.5274. ouncesToGrams uses 28.349523 for the
        // reverse.
        double os = gs*0.035274;
        return os;
    }

    public static double hectaresToAcres(double have) {
        // Inverse of acresToHectares, which divides by this same 2.471.
        double ac = have*2.471;
        return ac;
    }

    public static double horsePowerToKiloWatts(double hp) {
        // 0.7457 kW per mechanical horsepower. kiloWattsToHorsePower uses 1.34102, which is close
        // to its reciprocal.
        double kw = hp*0.7457;
        return kw;
    }
    
    public static double inchesToCentimeters(double inches) {
        // Exact 2.54 cm per inch; centimetersToInches divides by the same number.
        double centimeters = inches*2.54;
        return centimeters;
    }
    
    public static double inchesToMeters(double inches) {
        // Goes through centimetres. For example, 39.37 in becomes 99.9998 cm and then 0.999998 m.
        double centimeters = inchesToCentimeters(inches);
        double meters = centimeters/100;
        return meters;
    }
    
    public static double inchesToMillimeters(double inches) {
        // 25.4 mm per inch. millimetersToInches uses 0.0393701, so the pair agree only to about
        // six digits.
        double millimeters = inches*25.4;
        return millimeters;
    }
    
    public static double joulesToCalories(double joules) {
        // 1000 J give 238.846 cal.
        double calories = joules*0.238846;
        return calories;
    }
    
    public static double joulesToWatthours(double joules) {
        double watthours = joules*0.000278;
        return watthours;
    }

    public static double kilogramForceToNewtons(double kilograms_force) {
        // 9.80665 is standard gravity, so 1 kgf gives 9.80665 N. newtonsToKilogramForce uses
        // 0.101972 back.
        double newtons = kilograms_force*9.80665;
        return newtons;
    }
    
    public static double kilogramsToUStons(double kgs) {
        // US short ton. kilogramsToTons below uses the imperial (long) ton factor 0.000984.
        double tons = kgs*0.001102;
        return tons;
    }

    public static double kilogramsToCwt(double kgs) {
        double cwts = kgs*0.01968;
        return cwts;
    }
    
    public static double kilogramsToPounds(double kgs) {
        // 2.20462 lb per kilogram. poundsToKilograms multiplies by 0.453592 back.
        double pounds = kgs*2.20462;
        return pounds;
    }

    public static double kilogramsToOunces(double kgs) {
        // Goes through pounds and then multiplies by 16 oz per pound. For example, 1 kg becomes
        // 2.20462 lb and then 35.27392 oz. gramsToOunces(1000) gives the close but separately
        // rounded 35.274.
        double pounds = kilogramsToPounds(kgs);
        double ounces = pounds*16;
        return ounces;
    }

    public static double kilogramsToStones(double kgs) {
        // 0.157473 stone per kilogram, so 63.5 kg gives about 10.0. stonesToKilograms uses
        // 6.350293.
        double stones = kgs*0.157473;
        return stones;
    }
    
    public static double kilogramsToTons(double kgs) {
        // Imperial long ton of about 1016 kg; tonsToKilograms uses 1016.046909 for the reverse.
        double tons = kgs*0.000984;
        return tons;
    }

    public static double kilometersPerHourToMilesPerHour(double ks) {
        // Same 0.621371 factor as kilometersToMiles, because both keep the time unit fixed: 100
        // km/h gives 62.1371 mph.
        double ms = ks*0.621371;
        return ms;
    }
    
    public static double kilometersPerLitreToMilesPerUSGallon(double kilometers_per_litre) {
        // 1 km/L is 1.609344 km per mile over 3.785412 L per US gallon, about 2.3521 US mpg. For
        // example, 10 km/L gives 23.521.
        double miles_per_gallon = kilometers_per_litre * 2.3521;
        return miles_per_gallon;
    }

    public static double kilometersPerLitreToMilesPerGallon(double kilometers_per_litre) {
        // The imperial counterpart: 1.609344 × 4.54609, or about 2.824859 mpg per km/L.
        double miles_per_gallon = kilometers_per_litre * 2.824859;
        return miles_per_gallon;
    }

    public static double kilometersToMiles(double ks) {
        double ms = ks*0.621371;
        return ms;
    }
    
    public static double kiloWattsToHorsePower(double kw) {
        // 1.34102 hp per kW, so 100 kW gives 134.102 hp.
        double hp = kw*1.34102;
        return hp;
    }
    
    public static double litresPerKilometreToUSGallonsPerMile(double litres_per_kilometre) {
        // Uses 0.4251 US gallons per mile for each litre per kilometre, the same number as
        // milesPerUSGallonsToKilometersPerLitre, because both are 1/2.3521 rounded.
        double gallons_per_mile = litres_per_kilometre*0.4251;
        return gallons_per_mile;
    }

    public static double litresPerKilometreToGallonsPerMile(double litres_per_kilometre) {
        // Imperial counterpart with 0.354, about 1/2.824859. For example, 0.1 L/km gives 0.0354
        // gal/mi.
        double gallons_per_mile = litres_per_kilometre*0.354;
        return gallons_per_mile;
    }
    
    public static double litresToUSGallons(double litres) {
        // The litresToUS* methods use US gallons, pints and quarts. The unsuffixed litresTo*
        // methods below use imperial ones, so 1 L gives 0.264172 US gal but 0.2199969 imperial
        // gal.
        double gallons = litres*0.264172;
        return gallons;
    }

    public static double litresToUSPints(double litres) {
        double pints = litres*2.113377;
        return pints;
    }

    public static double litresToUSQuarts(double litres) {
        // One US quart is two US pints, so this factor is half of litresToUSPints'.
        double quarts = litres*1.056688;
        return quarts;
    }
    
    public static double litresToGallons(double litres) {
        double gallons = litres*0.2219969;
        return gallons;
    }

    public static double litresToPints(double litres) {
        // Imperial pints: 1 L gives 1.759754. litresToQuarts below uses half of this factor.
        double pints = litres*1.759754;
        return pints;
    }

    public static double litresToQuarts(double litres) {
        double quarts = litres*0.879877;
        return quarts;
    }

    public static double metersPerSecondToFeetPerSecond(double ms) {
        // Same 3.28084 as metersToFeet, because the per-second unit is untouched.
        double fs = ms*3.28084;
        return fs;
    }
    
    public static double metersToFeet(double meters) {
        // 1 m gives 3.28084 ft. feetToMeters takes the exact 30.48 cm route instead, so the two
        // agree to about six digits.
        double feet = meters*3.28084;
        return feet;
    }
    
    public static double metersToInches(double meters) {
        // Goes through feet and then multiplies by 12. For example, 1 m becomes 3.28084 ft and
        // then 39.37008 in.
        double feet = metersToFeet(meters);
        double inches = feet*12;
        return inches;
    }
    
    public static double metersToYards(double meters) {
        // 1.09361 yd per metre. yardsToMeters uses the exact 0.9144 back.
        double yards = meters*1.09361;
        return yards;
    }

    public static double metersToMiles(double meters) {
        // Evaluated left to right: metres become yards, which are divided by 1760 per mile. For
        // example, 1609.344 m becomes about 1759.994 yd and then about 0.999997 mi.
        double miles = meters*1.09361/1760.0;
        return miles;
    }
    
    public static double metricTonnesToUSTons(double metric_tonnes) {
        // US short tons, 1.10231 per tonne. metricTonnesToTons below uses imperial long tons.
        double tonnes = metric_tonnes*1.10231;
        return tonnes;
    }
    
    public static double metricTonnesToTons(double metric_tonnes) {
        double tonnes = metric_tonnes*0.984207;
        return tonnes;
    }
    
    public static double milesPerUSGallonsToKilometersPerLitre(double miles_per_gallon) {
        // 0.4251 km/L per US mpg is 1/2.3521, so 30 mpg gives 12.753 km/L.
        double kilometers_per_litre = miles_per_gallon*0.4251;
        return kilometers_per_litre;
    }

    public static double milesPerGallonToKilometersPerLitre(double miles_per_gallon) {
        // Imperial mpg counterpart with 0.354, so 40 mpg gives 14.16 km/L.
        double kilometers_per_litre = miles_per_gallon*0.354;
        return kilometers_per_litre;
    }
    
    public static double milesPerHourToKilometersPerHour(double mi_per_h) {
        // Exact 1.609344 km per mile, so 60 mph gives 96.56064 km/h.
        double km_per_h = mi_per_h*1.609344;
        return km_per_h;
    }

    public static double milesToKilometers(double miles) {
        double kilometers = miles*1.609344;
        return kilometers;
    }

    public static double milesToMeters(double miles) {
        // Goes through kilometres. For example, 2 mi becomes 3.218688 km and then 3218.688 m.
        double kilometers = milesToKilometers(miles);
        double meters = kilometers*1000;
        return meters;
    }
    
    public static double millilitresToUSFluidOunces(double millilitres) {
        // US fluid ounces. millilitresToFluidOunces below uses the imperial 0.035195.
        double fluid_ounces = millilitres*0.033814;
        return fluid_ounces;
    }
    
    public static double millilitresToFluidOunces(double millilitres) {
        double fluid_ounces = millilitres*0.035195;
        return fluid_ounces;
    }

    public static double millimetersToFeet(double millimeters) {
        // Divides by 304.8 mm per foot, so 609.6 mm gives 2.0 ft.
        double feet = millimeters/304.8;
        return feet;
    }

    public static double millimetersToInches(double millimeters) {
        // Multiplies by an approximation of 1/25.4, so 254 mm gives about 10.0000054 rather than
        // exactly 10.
        double inches = millimeters*0.0393701;
        return inches;
    }
    
    public static double millimetersToYards(double millimeters) {
        // Goes through feet. For example, 914.4 mm becomes 3.0 ft and then 1.0 yd.
        double feet = millimetersToFeet(millimeters);
        double yards = feet/3;
        return yards;
    }
    
    public static double nauticalMilesToKilometers(double nautical_miles) {
        // 10 nautical miles give 18.53 km.
        double kilometers = nautical_miles*1.853;
        return kilometers;
    }
    
    public static double newtonsPerSquareCentimeterToAtmospheres(double newtons) {
        // Reverse of atmospheresToNewtonsPerSquareCentimeter: 10.1325 N/cm² gives about 1.0 atm.
        double atmospheres = newtons*0.098692;
        return atmospheres;
    }
    
    public static double newtonsToKilogramForce(double newtons) {
        // About 1/9.80665, so 9.80665 N gives about 1.0 kgf.
        double kilograms_force = newtons*0.101972;
        return kilograms_force;
    }

    public static double newtonsToPoundForce(double newtons) {
        // 0.224809 lbf per newton. poundForceToNewtons uses 4.44822 back.
        double pound_force = newtons*0.224809;
        return pound_force;
    }
    
    public static double ouncesToGrams(double ounces) {
        // 28.349523 g per avoirdupois ounce.
        double grams = ounces*28.349523;
        return grams;
    }

    public static double ouncesToKilograms(double ounces) {
        // Goes through grams and then divides by 1000. For example, 16 oz becomes 453.592368 g and
        // then 0.453592368 kg.
        double grams = ouncesToGrams(ounces);
        double kilograms = grams/1000;
        return kilograms;
    }
    
    public static double pintsUSToLitres(double pints) {
        // US pint of 0.473176 L. pintsToLitres below uses the imperial 0.568261 L.
        double litres = pints*0.473176;
        return litres;
    }
    
    public static double pintsToLitres(double pints) {
        double litres = pints*0.568261;
        return litres;
    }
    
    public static double poundForcePerSquareInchToAtmospheres(double pounds_force_per_square_inch) {
        // About 1/14.695942, so 14.695942 psi gives about 1.0 atm.
        double atmospheres = pounds_force_per_square_inch*0.068046;
        return atmospheres;
    }

    public static double poundForcePerSquareInchToKiloPascals(double pounds_force_per_square_inch) {
        // 6.89476 kPa per psi, so 100 psi gives 689.476.
        double kilopascals = pounds_force_per_square_inch*6.89476;
        return kilopascals;
    }

    public static double poundForceToNewtons(double pounds_force) {
        double newtons = pounds_force*4.44822;
        return newtons;
    }
    
    public static double poundsToKilograms(double pounds) {
        // 0.453592 kg per pound, so 10 lb gives 4.53592.
        double kilograms = pounds*0.453592;
        return kilograms;
    }

    public static double poundsToGrams(double pounds) {
        // Scales the kilogram result by 1000, so 2 lb becomes 0.907184 kg and then 907.184 g.
        double grams = 1000*poundsToKilograms(pounds);
        return grams;
    }

    public static double quartsUSToLitres(double quarts) {
        // US quart of 0.946353 L. quartsToLitres below uses the imperial 1.136523 L.
        double litres = quarts*0.946353;
        return litres;
    }
    
    public static double quartsToLitres(double quarts) {
        double litres = quarts*1.136523;
        return litres;
    }

    public static double squareCentimetersToSquareInches(double square_centimeters) {
        // 0.155 square inches per square centimetre; squareInchesToSquareCentimeters uses the
        // exact 6.4516.
        double square_inches = square_centimeters*0.155;
        return square_inches;
    }
    
    public static double squareFeetToSquareMeters(double square_feet) {
        double square_meters = square_feet*0.092903;
        return square_meters;
    }

    public static double squareInchesToSquareCentimeters(double square_inches) {
        double square_centimeters = square_inches*6.4516;
        return square_centimeters;
    }
    
    public static double squareKilometersToSquareMiles(double square_kilometers) {
        // 0.386102 square miles per square kilometre. squareMilesToSquareKilometers uses 2.589988
        // back.
        double square_miles = square_kilometers*0.386102;
        return square_miles;
    }

    public static double squareMetersToAcres(double square_meters) {
        // 10000 m² give 2.47 acres with this five-digit factor.
        double ac = square_meters*0.000247;
        return ac;
    }
    
    public static double squareMetersToSquareFeet(double square_meters) {
        double square_feet = square_meters*10.7639;
        return square_feet;
    }
    
    public static double squareMetersToSquareYards(double sqaure_meters) {
        double sqaure_yards = sqaure_meters*1.19599;
        return sqaure_yards;
    }
    
    public static double squareMilesToAcres(double square_miles) {
        // 640 acres per square mile, so 0.5 gives 320.0.
        double acres = square_miles*640.0;
        return acres;
    }

    public static double squareMilesToSquareKilometers(double square_miles) {
        double square_kilometers = square_miles*2.589988;
        return square_kilometers;
    }

    public static double squareYardsToSquareMeters(double square_yards) {
        double square_meters = square_yards*0.836127;
        return square_meters;
    }
    
    public static double stonesToKilograms(double stone) {
        double kilograms = stone*6.350293;
        return kilograms;
    }

    public static double tonsUSToKilograms(double tons) {
        // 907.18474 kg per US short ton. tonsUSToMetricTonnes uses the same value in tonnes,
        // rounded to 0.907185.
        double kgs = tons*907.18474;
        return kgs;
    }

    public static double tonsUSToMetricTonnes(double tons) {
        double tonnes = tons*0.907185;
        return tonnes;
    }

    public static double tonsToKilograms(double tons) {
        // Imperial long ton in kilograms. tonsToMetricTonnes uses the same value in tonnes,
        // rounded to 1.016047.
        double kilograms = tons*1016.046909;
        return kilograms;
    }

    public static double tonsToMetricTonnes(double tons) {
        double tonnes = tons*1.016047;
        return tonnes;
    }

    public static double wattHoursToJoules(double watthours) {
        // 3600 J per watt-hour, since one watt for 3600 seconds is 3600 J.
        double joules = watthours*3600.0;
        return joules;
    }
    
    public static double yardsToCentimeters(double yards) {
        double centimeters = yards*91.44;
        return centimeters;
    }

    public static double yardsToMiles(double yards) {
        // 1760 yd per mile, so 880 yd gives 0.5.
        double miles = yards/1760.0;
        return miles;
    }

    public static double milesToYards(double miles) {
        double yards = miles*1760.0;
        return yards;
    }

    public static double milesToFeet(double miles) {
        // 1760 × 3 is 5280 ft per mile, evaluated left to right, so 0.5 mi gives 2640.0.
        double feet = miles*1760.0*3.0;
        return feet;
    }

    public static double milesToInches(double miles) {
        // 1760 × 3 × 12 is 63360 in per mile, so 1 mi gives 63360.0.
        double inches = miles*1760.0*3.0*12.0;
        return inches;
    }

    public static double yardsToMeters(double yards) {
        // Exact 0.9144 m per yard.
        double meters = yards*0.9144;
        return meters;
    }
    
    public static double yardsToFeet(double yards) {
        double feet = yards*3.0;
        return feet;
    }
    
    public static double yardsToInches(double yards) {
        // 3 × 12 is 36 in per yard, so 2 yd give 72.0.
        double inches = yards*3.0*12.0;
        return inches;
    }
    
    public static double yardsToKilometers(double yards) {
        // Goes through metres. For example, 1000 yd becomes 914.4 m and then 0.9144 km.
        double meters = yardsToMeters(yards);
        double kilometers = meters/1000;
        return kilometers;
    }
    
    public static double yardsToMillimeters(double yards) {
        // 914.4 mm per yard, matching yardsToCentimeters' 91.44 times 10.
        double millimeters = yards*914.4;
        return millimeters;
    }

    /**
     * Converts the numeric text s by the acceleration row whose name plus "(" begins fl. Only that
     * prefix of fl is examined, so whatever follows the "(" has no effect. The number always comes
     * from s. Both arguments are used with instance calls, so neither may be null.
     */
    public static String conversionAccelerationFunction (String fl, String s) {
            // Non-numeric input leaves at once, returned exactly as passed, untrimmed. s.trim() is
            // only used for the test and the parse.
            if (BossCatStrings.parsesToDouble(s.trim()) == false) {
            return s;
        }
        
        // Each row holds a conversion name and a multiplier. The (double) cast in the loop unboxes
        // the Object, so every multiplier must be written as a double literal. An integer literal
        // such as 10 would box to Integer and make the cast throw ClassCastException. The array is
        // local and is rebuilt on each call.
        Object[][] acceleration_functions_and_multipliers =
        {
            {"_ACC_CM_SEC2_FT_SEC2", 0.0328083},
            {"_ACC_CM_SEC2_FREEFALL_G", 0.0010197},
            {"_ACC_CM_SEC2_M_SEC2", 0.01},
            {"_ACC_CM_SEC2_MPH_SEC", 0.0223692},
            {"_ACC_CM_SEC2_MILE_SEC2", 0.000006213711922},
            {"_ACC_CM_SEC2_MM_SEC", 10.0},
            {"_ACC_FT_SEC2_CM_SEC2", 30.48},
            {"_ACC_FT_SEC2_FREEFALL_G", 0.0310808},
            {"_ACC_FT_SEC2_M_SEC2", 0.3048},
            {"_ACC_FT_SEC2_MPH_SEC", 0.6818166},
            {"_ACC_FT_SEC2_MILE_SEC2", 0.0001893939393939394},
            {"_ACC_FT_SEC2_MM_SEC2", 304.8},
            {"_ACC_FREEFALL_G_CM_SEC2", 980.665},
            {"_ACC_FREEFALL_G_FT_SEC2", 32.17404855643},
            {"_ACC_FREEFALL_G_M_SEC2", 9.80665},
            {"_ACC_FREEFALL_G_MPH_SEC", 21.936887},
            {"_ACC_FREEFALL_G_MILE_SEC2", 0.006093569802354},
            {"_ACC_FREEFALL_G_MM_SEC2", 9806.65},
            {"_ACC_M_SEC2_CM_SEC2", 100.0},
            {"_ACC_M_SEC2_FT_SEC2", 3.2808527},
            {"_ACC_M_SEC2_FREEFALL_G", 0.1019716},
            {"_ACC_M_SEC2_MPH_SEC", 2.23694},
            {"_ACC_M_SEC2_MILE_SEC2", 0.000621371},
            {"_ACC_M_SEC2_MM_SEC2", 1000.0},
            {"_ACC_MPH_SEC_CM_SEC2", 44.704101},
            {"_ACC_MPH_SEC_FT_SEC2", 1.46667},
            {"_ACC_MPH_SEC_FREEFALL_G", 0.0455853},
            {"_ACC_MPH_SEC_M_SEC2", 0.4470392},
            {"_ACC_MPH_SEC_MILE_SEC2", 0.0002777777777777778},
            {"_ACC_MPH_SEC_MM_SEC2", 447.04101},
            {"_ACC_MILE_SEC2_CM_SEC2", 160934.4},
            {"_ACC_MILE_SEC2_FT_SEC2", 5280.0},
            {"_ACC_MILE_SEC2_FREEFALL_G", 164.10741690588},
            {"_ACC_MILE_SEC2_M_SEC2", 1609.344},
            {"_ACC_MILE_SEC2_MPH_SEC", 3600.0},
            {"_ACC_MILE_SEC2_MM_SEC2", 1609344.0},
            {"_ACC_MM_SEC2_CM_SEC2", 0.1},
            {"_ACC_MM_SEC2_FT_SEC2", 0.0032808},
            {"_ACC_MM_SEC2_FREEFALL_G", 0.0001019},
            {"_ACC_MM_SEC2_M_SEC2", 0.001},
            {"_ACC_MM_SEC2_MPH_SEC", 0.0022369},
            {"_ACC_MM_SEC2_MILE_SEC2", 6.21371192e-07}
        };

        // A linear scan in which the first matching row wins, so row order matters only if a name
        // is repeated.
        for (int i = 0; i < acceleration_functions_and_multipliers.length; i++) {
            // Appending "(" means a row matches only when its name is followed directly by the
            // parenthesis. A name such as "_X_Y" therefore will not match an fl that starts with
            // "_X_Y2(". Leading whitespace in fl prevents every match.
            if (fl.startsWith(acceleration_functions_and_multipliers[i][0] + "(") && BossCatStrings.parsesToDouble(s.trim())) {
                // Double.toString sets the output format. For example, s = "2" with fl
                // "_ACC_M_SEC2_CM_SEC2(2)" gives 200.0, returned as "200.0". Magnitudes of 10^7
                // and above, or below 10^-3, come back in E notation.
                return Double.toString(Double.parseDouble(s.trim())*(double)acceleration_functions_and_multipliers[i][1]);
            }
        }

        // No row name matched fl, so the input text comes back untouched, just as for non-numeric
        // s.
        return s;
    }
    
    /**
     * Same contract as conversionAccelerationFunction, over mole prefixes, with the first
     * parameter called function_name.
     */
    public static String conversionAmountOfSubstanceFunction(String function_name, String s) {
        if (BossCatStrings.parsesToDouble(s.trim()) == false) {
            return s;
        }
        
        // Factors are powers of ten between kilomole, mole, millimole and micromole. Each is
        // written as a double literal, because the unboxing cast needs Double entries.
        Object[][] amount_of_substance_function_and_multipliers = {
            {"_AOS_KILOMOLE_MILLIMOLE", 1000000.0},
            {"_AOS_KILOMOLE_MICROMOLE", 1000000000.0},
            {"_AOS_KILOMOLE_MOLE", 1000.0},
            {"_AOS_MILLIMOLE_KILOMOLE", 0.000001},
            {"_AOS_MILLIMOLE_MICROMOLE", 1000.0},
            {"_AOS_MILLIMOLE_MOLE", 0.001},
            {"_AOS_MICROMOLE_KILOMOLE", 0.000000001},
            {"_AOS_MICROMOLE_MILLIMOLE", 0.001},
            {"_AOS_MICROMOLE_MOLE", 0.000001},
            {"_AOS_MOLE_KILOMOLE", 0.001},
            {"_AOS_MOLE_MICROMOLE", 1000000.0},
            {"_AOS_MOLE_MILLIMOLE", 1000.0}
        };

        for (int i = 0; i < amount_of_substance_function_and_multipliers.length; i++) {
            if (function_name.startsWith(amount_of_substance_function_and_multipliers[i][0] + "(") && BossCatStrings.parsesToDouble(s.trim())) {
                // For example, s = "1" with "_AOS_KILOMOLE_MICROMOLE(" multiplies by 1000000000.0.
                // Double.toString then gives "1.0E9", not "1000000000".
                return Double.toString(Double.parseDouble(s.trim())*(double)amount_of_substance_function_and_multipliers[i][1]);
            }
        }
        
        // Reached when fl names no row in this table.
        return s;
    }

    /**
     * Same prefix-lookup contract, for plane angle units.
     */
    public static String conversionAnglesFunction(String fl, String s) {
        if (BossCatStrings.parsesToDouble(s.trim()) == false) {
            return s;
        }
        
        // The rows in each unit group use that unit's size in every other unit. For example, one
        // revolution is 360 degrees, 400 grad and 4 right angles, so the revolutions rows carry
        // those numbers.
        Object[][] angles_function_and_multipliers = {
            {"_ANG_DEGREES_GRAD", 1.1111111111111112},
            {"_ANG_DEGREES_MICRORADIANS", 17453.292519943298},
            {"_ANG_DEGREES_MILLIRADIANS", 17.4532925199432},
            {"_ANG_DEGREES_MINUTES", 60.0},
            {"_ANG_DEGREES_RADIANS", 0.017453292519943295},
            {"_ANG_DEGREES_REVOLUTIONS", 0.002777777777777778},
            {"_ANG_DEGREES_RIGHT_ANGLES", 0.011111111111111112},
            {"_ANG_DEGREES_SECONDS", 3600.0},
            {"_ANG_GRAD_DEGREES", 0.9},
            {"_ANG_GRAD_MICRORADIANS", 15707.963267949},
            {"_ANG_GRAD_MILLIRADIANS", 15.707963267949},
            {"_ANG_GRAD_MINUTES", 54.0},
            {"_ANG_GRAD_RADIANS", 0.015707963267949},
            {"_ANG_GRAD_REVOLUTIONS", 0.0025},
            {"_ANG_GRAD_RIGHT_ANGLES", 0.01},
            {"_ANG_GRAD_SECONDS", 3240.0},
            {"_ANG_MICRORADIANS_DEGREES", 0.000057295779513082},
            {"_ANG_MICRORADIANS_GRAD", 0.000063661977236758},
            {"_ANG_MICRORADIANS_MILLIRADIANS", 0.001},
            {"_ANG_MICRORADIANS_MINUTES", 0.0034377467707849},
            {"_ANG_MICRORADIANS_RADIANS", 0.000001},
            {"_ANG_MICRORADIANS_REVOLUTIONS", 0.0000001591549430919},
            {"_ANG_MICRORADIANS_RIGHT_ANGLES", 0.00000063661977236758},
            {"_ANG_MICRORADIANS_SECONDS", 0.2062648062471},
            {"_ANG_MILLIRADIANS_DEGREES", 0.057295779513082},
            {"_ANG_MILLIRADIANS_MICRORADIANS", 1000.0},
            {"_ANG_MILLIRADIANS_GRAD", 0.063661977236758},
            {"_ANG_MILLIRADIANS_MINUTES", 3.4377467707849},
            {"_ANG_MILLIRADIANS_RADIANS", 0.001},
            {"_ANG_MILLIRADIANS_REVOLUTIONS", 0.0001591549430919},
            {"_ANG_MILLIRADIANS_RIGHT_ANGLES", 0.00063661977236758},
            {"_ANG_MILLIRADIANS_SECONDS", 206.2648062471},
            {"_ANG_MINUTES_DEGREES", 0.016666666666666666},
            {"_ANG_MINUTES_GRAD", 0.018518518518518517},
            {"_ANG_MINUTES_MICRORADIANS", 290.888208666},
            {"_ANG_MINUTES_MILLIRADIANS", 0.290888208666},
            {"_ANG_MINUTES_RADIANS", 0.000290888208666},
            {"_ANG_MINUTES_REVOLUTIONS", 4.6296296296296294e-05},
            {"_ANG_MINUTES_RIGHT_ANGLES", 0.00018518518518518518},
            {"_ANG_MINUTES_SECONDS", 60.0},
            {"_ANG_RADIANS_DEGREES", 57.295779513082},
            {"_ANG_RADIANS_GRAD", 63.661977236758},
            {"_ANG_RADIANS_MICRORADIANS", 1000000.0},
            {"_ANG_RADIANS_MILLIRADIANS", 1000.0},
            {"_ANG_RADIANS_MINUTES", 3437.7467707849},
            {"_ANG_RADIANS_REVOLUTIONS", 0.1591549430919},
            {"_ANG_RADIANS_RIGHT_ANGLES", 0.63661977236758},
            {"_ANG_RADIANS_SECONDS", 206264.8062471},
            {"_ANG_REVOLUTIONS_DEGREES", 360.0},
            {"_ANG_REVOLUTIONS_GRAD", 400.0},
            {"_ANG_REVOLUTIONS_MICRORADIANS", 6283185.3071796},
            {"_ANG_REVOLUTIONS_MILLIRADIANS", 6283.185307179799},
            {"_ANG_REVOLUTIONS_MINUTES", 21600.0},
            {"_ANG_REVOLUTIONS_RADIANS", 6.2831853071796},
            {"_ANG_REVOLUTIONS_RIGHT_ANGLES", 4.0},
            {"_ANG_REVOLUTIONS_SECONDS", 1296000.0},
            {"_ANG_RIGHT_ANGLES_DEGREES", 90.0},
            {"_ANG_RIGHT_ANGLES_GRAD", 100.0},
            {"_ANG_RIGHT_ANGLES_MICRORADIANS", 1570796.3267949},
            {"_ANG_RIGHT_ANGLES_MILLIRADIANS", 1570.7963267949},
            {"_ANG_RIGHT_ANGLES_MINUTES", 5400.0},
            {"_ANG_RIGHT_ANGLES_RADIANS", 1.5707963267949},
            {"_ANG_RIGHT_ANGLES_REVOLUTIONS", 0.25},
            {"_ANG_RIGHT_ANGLES_SECONDS", 324000.0},
            {"_ANG_SECONDS_DEGREES", 0.0002777777777777778},
            {"_ANG_SECONDS_GRAD", 0.00030864096365215},
            {"_ANG_SECONDS_MICRORADIANS", 4.848136811},
            {"_ANG_SECONDS_MILLIRADIANS", 0.004848136811},
            {"_ANG_SECONDS_MINUTES", 0.016666666666666666},
            {"_ANG_SECONDS_RADIANS", 0.000004848136811},
            {"_ANG_SECONDS_REVOLUTIONS", 0.0000007716049382716049},
            {"_ANG_SECONDS_RIGHT_ANGLES", 0.0000030864197530864196}            
            };

        for (int i = 0; i < angles_function_and_multipliers.length; i++) {
            if (fl.startsWith(angles_function_and_multipliers[i][0] + "(") && BossCatStrings.parsesToDouble(s.trim())) {
                // For example, s = "90" with "_ANG_DEGREES_RADIANS(" gives 90 ×
                // 0.017453292519943295, about 1.5707963267948966, as text.
                return Double.toString(Double.parseDouble(s.trim())*(double)angles_function_and_multipliers[i][1]);
            }
        }
        
        // Returned when fl names no angle row.
        return s;
    }
    
    /**
     * Same contract, for area units. Here the table and loop sit in an else branch, so they are
     * only built when s parses.
     */
    public static String conversionAreaFunction(String fl, String s) {
        if (BossCatStrings.parsesToDouble(s.trim()) == false) {
            return s;
        } else {
            // Metric rows scale by powers of ten squared: 10000 m² per hectare, 100 mm² per cm²,
            // and so on. Imperial rows follow 144 in² per ft² and 9 ft² per yd².
            Object[][] area_functions_and_multipliers = {
                {"_AREA_ACRE_SQUARE_CENTIMETER", 40468564.224},
                {"_AREA_ACRE_SQUARE_FOOT", 43560.0},
                {"_AREA_ACRE_HECTARE", 0.404686266972},
                {"_AREA_ACRE_SQUARE_INCH", 6272591.44285},
                {"_AREA_ACRE_SQUARE_KILOMETER", 0.0040468593943},
                {"_AREA_ACRE_SQUARE_METER", 4046.8564224},
                {"_AREA_ACRE_SQUARE_MILE", 0.0015625},
                {"_AREA_ACRE_SQUARE_MILLIMETER", 4046856422.4},
                {"_AREA_ACRE_SQUARE_YARD", 4839.96253307},
                {"_AREA_SQUARE_CENTIMETER_ACRE", 0.0000000247104393},
                {"_AREA_SQUARE_CENTIMETER_SQUARE_FOOT", 0.001076391042},
                {"_AREA_SQUARE_CENTIMETER_HECTARE", 0.00000001},
                {"_AREA_SQUARE_CENTIMETER_SQUARE_INCH", 0.15500031},
                {"_AREA_SQUARE_CENTIMETER_SQUARE_KILOMETER", 0.0000000001},
                {"_AREA_SQUARE_CENTIMETER_SQUARE_METER", 0.0001},
                {"_AREA_SQUARE_CENTIMETER_SQUARE_MILE", 0.00000000003861021585},
                {"_AREA_SQUARE_CENTIMETER_SQUARE_MILLIMETER", 100.0},
                {"_AREA_SQUARE_CENTIMETER_SQUARE_YARD", 0.0001195990046},
                {"_AREA_SQUARE_FOOT_ACRE", 0.00002295674931},
                {"_AREA_SQUARE_FOOT_SQUARE_CENTIMETER", 929.0304},
                {"_AREA_SQUARE_FOOT_HECTARE", 0.000009290304},
                {"_AREA_SQUARE_FOOT_SQUARE_INCH", 144.0},
                {"_AREA_SQUARE_FOOT_SQUARE_KILOMETER", 0.00000009290304},
                {"_AREA_SQUARE_FOOT_SQUARE_METER", 0.09290304},
                {"_AREA_SQUARE_FOOT_SQUARE_MILE", 3.587006427915519e-08},
                {"_AREA_SQUARE_FOOT_SQUARE_MILLIMETER", 92903.04},
                {"_AREA_SQUARE_FOOT_SQUARE_YARD", 0.1111111111111111},
                {"_AREA_HECTARE_ACRE", 2.47104393},
                {"_AREA_HECTARE_SQUARE_CENTIMETER", 100000000.0},
                {"_AREA_HECTARE_SQUARE_FOOT", 107639.1042},
                {"_AREA_HECTARE_SQUARE_INCH", 15500031.0},
                {"_AREA_HECTARE_SQUARE_KILOMETER", 0.01},
                {"_AREA_HECTARE_SQUARE_METER", 10000.0},
                {"_AREA_HECTARE_SQUARE_MILE", 0.003861021585},
                {"_AREA_HECTARE_SQUARE_MILLIMETER", 10000000000.0},
                {"_AREA_HECTARE_SQUARE_YARD", 11959.90046},
                {"_AREA_SQUARE_INCH_ACRE", 0.0000001594218702},
                {"_AREA_SQUARE_INCH_SQUARE_CENTIMETER", 6.4516},
                {"_AREA_SQUARE_INCH_SQUARE_FOOT", 0.006944444444444444},
                {"_AREA_SQUARE_INCH_HECTARE", 0.000000064516},
                {"_AREA_SQUARE_INCH_SQUARE_KILOMETER", 0.00000000064516},
                {"_AREA_SQUARE_INCH_SQUARE_METER", 0.00064516},
                {"_AREA_SQUARE_INCH_SQUARE_MILE", 0.0000000002490976686},
                {"_AREA_SQUARE_INCH_SQUARE_MILLIMETER", 645.16},
                {"_AREA_SQUARE_INCH_SQUARE_YARD", 0.0007716049382716049},
                {"_AREA_SQUARE_KILOMETER_ACRE", 247.104393},
                {"_AREA_SQUARE_KILOMETER_SQUARE_CENTIMETER", 10000000000.0},
                {"_AREA_SQUARE_KILOMETER_SQUARE_FOOT", 10763910.42},
                {"_AREA_SQUARE_KILOMETER_HECTARE", 100.0},
                {"_AREA_SQUARE_KILOMETER_SQUARE_INCH", 1550003100.0},
                {"_AREA_SQUARE_KILOMETER_SQUARE_METER", 1000000.0},
                {"_AREA_SQUARE_KILOMETER_SQUARE_MILE", 0.3861021585},
                {"_AREA_SQUARE_KILOMETER_SQUARE_MILLIMETER", 1000000000000.0},
                {"_AREA_SQUARE_KILOMETER_SQUARE_YARD", 1195990.046},
                {"_AREA_SQUARE_METER_ACRE", 0.000247104393},
                {"_AREA_SQUARE_METER_SQUARE_CENTIMETER", 10000.0},
                {"_AREA_SQUARE_METER_SQUARE_FOOT", 10.76391042},
                {"_AREA_SQUARE_METER_HECTARE", 0.0001},
                {"_AREA_SQUARE_METER_SQUARE_INCH", 1550.0031},
                {"_AREA_SQUARE_METER_SQUARE_KILOMETER", 0.000001},
                {"_AREA_SQUARE_METER_SQUARE_MILE", 0.0000003861021585},
                {"_AREA_SQUARE_METER_SQUARE_MILLIMETER", 1000000.0},
                {"_AREA_SQUARE_METER_SQUARE_YARD", 1.195990046},
                {"_AREA_SQUARE_MILE_ACRE", 639.99744},
                {"_AREA_SQUARE_MILE_SQUARE_CENTIMETER", 25899881100.0},
                {"_AREA_SQUARE_MILE_SQUARE_FOOT", 27878400.0},
                {"_AREA_SQUARE_MILE_HECTARE", 258.998811},
                {"_AREA_SQUARE_MILE_SQUARE_INCH", 4014489600.0},
                {"_AREA_SQUARE_MILE_SQUARE_KILOMETER", 2.58998811},
                {"_AREA_SQUARE_MILE_SQUARE_METER", 2589988.11},
                {"_AREA_SQUARE_MILE_SQUARE_MILLIMETER", 2589988110000.0},
                {"_AREA_SQUARE_MILE_SQUARE_YARD", 3097600.0},
                {"_AREA_SQUARE_MILLIMETER_ACRE", 0.000000000247104393},
                {"_AREA_SQUARE_MILLIMETER_SQUARE_CENTIMETER", 0.01},
                {"_AREA_SQUARE_MILLIMETER_SQUARE_FOOT", 0.00001076391042},
                {"_AREA_SQUARE_MILLIMETER_HECTARE", 0.0000000001},
                {"_AREA_SQUARE_MILLIMETER_SQUARE_INCH", 0.0015500031},
                {"_AREA_SQUARE_MILLIMETER_SQUARE_KILOMETER", 0.000000000001},
                {"_AREA_SQUARE_MILLIMETER_SQUARE_METER", 0.000001},
                {"_AREA_SQUARE_MILLIMETER_SQUARE_MILE", 0.0000000000003861021585},
                {"_AREA_SQUARE_MILLIMETER_SQUARE_YARD", 1.195990046e-06},
                {"_AREA_SQUARE_YARD_ACRE", 0.0002066107438},
                {"_AREA_SQUARE_YARD_SQUARE_CENTIMETER", 8361.2736},
                {"_AREA_SQUARE_YARD_SQUARE_FOOT", 9.0},
                {"_AREA_SQUARE_YARD_HECTARE", 0.000083612736},
                {"_AREA_SQUARE_YARD_SQUARE_INCH", 1296.0},
                {"_AREA_SQUARE_YARD_SQUARE_KILOMETER", 0.00000083612736},
                {"_AREA_SQUARE_YARD_SQUARE_METER", 0.83612736},
                {"_AREA_SQUARE_YARD_SQUARE_MILE", 0.0000003228305785123967},
                {"_AREA_SQUARE_YARD_SQUARE_MILLIMETER", 836127.36}
            };

            for (int i = 0; i < area_functions_and_multipliers.length; i++) {
                if (fl.startsWith(area_functions_and_multipliers[i][0] + "(") && BossCatStrings.parsesToDouble(s.trim())) {
                    // For example, s = "2.5" with "_AREA_HECTARE_SQUARE_METER(" gives 25000.0,
                    // returned as "25000.0".
                    return Double.toString(Double.parseDouble(s.trim())*(double)area_functions_and_multipliers[i][1]);
                }
            }
        }    
        // Reached when no area row matched; the non-numeric case returned earlier.
        return s;
    }
    
    /**
     * Same contract, for data-size units.
     */
    public static String conversionComputerFunction(String fl, String s) {
        if (BossCatStrings.parsesToDouble(s.trim()) == false) {
            return s;
        }
        
        // Byte multiples step by 1024 rather than 1000. For example, KILOBYTE_BYTE is 1024,
        // MEGABYTE_BYTE is 1024² = 1048576 and GIGABYTE_BYTE is 1024³. A byte is 8 bits and a
        // nibble is 4.
        Object[][] computer_function_and_multipliers = {
            {"_COMPUTER_BIT_BYTE", 0.125},
            {"_COMPUTER_BIT_EXABYTE", 1.084202172e-19},
            {"_COMPUTER_BIT_GIGABYTE", 0.0000000001164153218},
            {"_COMPUTER_BIT_KILOBYTE", 0.0001220703125},
            {"_COMPUTER_BIT_MEGABYTE", 0.0000001192092896},
            {"_COMPUTER_BIT_NIBBLE", 0.25},
            {"_COMPUTER_BIT_PETABYTE", 1.110223024e-16},
            {"_COMPUTER_BIT_TERABYTE", 1.136868377e-13},
            {"_COMPUTER_BIT_YOTTABYTE", 1.03398e-25},
            {"_COMPUTER_BIT_ZETTABYTE", 1.05879118e-22},
            {"_COMPUTER_BYTE_BIT", 8.0},
            {"_COMPUTER_BYTE_EXABYTE", 8.67361738e-19},
            {"_COMPUTER_BYTE_GIGABYTE", 0.0000000009313225746},
            {"_COMPUTER_BYTE_KILOBYTE", 0.0009765625},
            {"_COMPUTER_BYTE_MEGABYTE", 0.0000009536743164},
            {"_COMPUTER_BYTE_NIBBLE", 2.0},
            {"_COMPUTER_BYTE_PETABYTE", 8.881784197e-16},
            {"_COMPUTER_BYTE_TERABYTE", 9.094947018e-13},
            {"_COMPUTER_BYTE_YOTTABYTE", 8.27181e-25},
            {"_COMPUTER_BYTE_ZETTABYTE", 8.47032947e-22},
            {"_COMPUTER_EXABYTE_BIT", 9223372037000000000.0},
            {"_COMPUTER_EXABYTE_BYTE", 1152921505000000000.0},
            {"_COMPUTER_EXABYTE_GIGABYTE", 1073741824.0},
            {"_COMPUTER_EXABYTE_KILOBYTE", 1125899907000000.0},
            {"_COMPUTER_EXABYTE_MEGABYTE", 1099511628000.0},
            {"_COMPUTER_EXABYTE_NIBBLE", 2305843009000000000.0},
            {"_COMPUTER_EXABYTE_PETABYTE", 1024.0},
            {"_COMPUTER_EXABYTE_TERABYTE", 1048576.0},
            {"_COMPUTER_EXABYTE_YOTTABYTE", 0.0000009536743164},
            {"_COMPUTER_EXABYTE_ZETTABYTE", 0.0009765625},
            {"_COMPUTER_GIGABYTE_BIT", 8589934592.0},
            {"_COMPUTER_GIGABYTE_BYTE", 1073741824.0},
            {"_COMPUTER_GIGABYTE_EXABYTE", 0.0000000009313225746},
            {"_COMPUTER_GIGABYTE_KILOBYTE", 1048576.0},
            {"_COMPUTER_GIGABYTE_MEGABYTE", 1024.0},
            {"_COMPUTER_GIGABYTE_NIBBLE", 2147483648.0},
            {"_COMPUTER_GIGABYTE_PETABYTE", 0.0000009536743164},
            {"_COMPUTER_GIGABYTE_TERABYTE", 0.0009765625},
            {"_COMPUTER_GIGABYTE_YOTTABYTE", 8.881784197e-16},
            {"_COMPUTER_GIGABYTE_ZETTABYTE", 9.094947018e-13},
            {"_COMPUTER_KILOBYTE_BIT", 8192.0},
            {"_COMPUTER_KILOBYTE_BYTE", 1024.0},
            {"_COMPUTER_KILOBYTE_EXABYTE", 8.881784197e-16},
            {"_COMPUTER_KILOBYTE_GIGABYTE", 0.0000009536743164},
            {"_COMPUTER_KILOBYTE_MEGABYTE", 0.0009765625},
            {"_COMPUTER_KILOBYTE_NIBBLE", 2048.0},
            {"_COMPUTER_KILOBYTE_PETABYTE", 9.094947018e-13},
            {"_COMPUTER_KILOBYTE_TERABYTE", 0.0000000009313225746},
            {"_COMPUTER_KILOBYTE_YOTTABYTE", 8.47032947e-22},
            {"_COMPUTER_KILOBYTE_ZETTABYTE", 8.67361738e-19},
            {"_COMPUTER_MEGABYTE_BIT", 8388608.0},
            {"_COMPUTER_MEGABYTE_BYTE", 1048576.0},
            {"_COMPUTER_MEGABYTE_EXABYTE", 9.094947018e-13},
            {"_COMPUTER_MEGABYTE_GIGABYTE", 0.0009765625},
            {"_COMPUTER_MEGABYTE_KILOBYTE", 1024.0},
            {"_COMPUTER_MEGABYTE_NIBBLE", 2097152.0},
            {"_COMPUTER_MEGABYTE_PETABYTE", 0.0000000009313225746},
            {"_COMPUTER_MEGABYTE_TERABYTE", 0.0000009536743164},
            {"_COMPUTER_MEGABYTE_YOTTABYTE", 8.67361738e-19},
            {"_COMPUTER_MEGABYTE_ZETTABYTE", 8.881784197e-16},
            {"_COMPUTER_NIBBLE_BIT", 4.0},
            {"_COMPUTER_NIBBLE_BYTE", 0.5},
            {"_COMPUTER_NIBBLE_EXABYTE", 4.33680869e-19},
            {"_COMPUTER_NIBBLE_GIGABYTE", 0.0000000004656612873},
            {"_COMPUTER_NIBBLE_KILOBYTE", 0.00048828125},
            {"_COMPUTER_NIBBLE_MEGABYTE", 0.0000004768371582},
            {"_COMPUTER_NIBBLE_PETABYTE", 4.440892099e-16},
            {"_COMPUTER_NIBBLE_TERABYTE", 4.547473509e-13},
            {"_COMPUTER_NIBBLE_YOTTABYTE", 4.1359e-25},
            {"_COMPUTER_NIBBLE_ZETTABYTE", 4.23516474e-22},
            {"_COMPUTER_PETABYTE_BIT", 9007199255000000.0},
            {"_COMPUTER_PETABYTE_BYTE", 1125899907000000.0},
            {"_COMPUTER_PETABYTE_EXABYTE", 0.0009765625},
            {"_COMPUTER_PETABYTE_GIGABYTE", 1048576.0},
            {"_COMPUTER_PETABYTE_KILOBYTE", 1099511628000.0},
            {"_COMPUTER_PETABYTE_MEGABYTE", 1073741824.0},
            {"_COMPUTER_PETABYTE_NIBBLE", 2251799814000000.0},
            {"_COMPUTER_PETABYTE_TERABYTE", 1024.0},
            {"_COMPUTER_PETABYTE_YOTTABYTE", 0.0000000009313225746},
            {"_COMPUTER_PETABYTE_ZETTABYTE", 0.0000009536743164},
            {"_COMPUTER_TERABYTE_BIT", 8796093022000.0},
            {"_COMPUTER_TERABYTE_BYTE", 1099511628000.0},
            {"_COMPUTER_TERABYTE_EXABYTE", 0.0000009536743164},
            {"_COMPUTER_TERABYTE_GIGABYTE", 1024.0},
            {"_COMPUTER_TERABYTE_KILOBYTE", 1073741824.0},
            {"_COMPUTER_TERABYTE_MEGABYTE", 1048576.0},
            {"_COMPUTER_TERABYTE_NIBBLE", 2199023256000.0},
            {"_COMPUTER_TERABYTE_PETABYTE", 0.0009765625},
            {"_COMPUTER_TERABYTE_YOTTABYTE", 9.094947018e-13},
            {"_COMPUTER_TERABYTE_ZETTABYTE", 0.0000000009313225746},
            {"_COMPUTER_YOTTABYTE_BIT", 9.671406557E24},
            {"_COMPUTER_YOTTABYTE_BYTE", 1.20892582E24},
            {"_COMPUTER_YOTTABYTE_EXABYTE", 1048576.0},
            {"_COMPUTER_YOTTABYTE_GIGABYTE", 1125899907000000.0},
            {"_COMPUTER_YOTTABYTE_KILOBYTE", 1.180591621E21},
            {"_COMPUTER_YOTTABYTE_MEGABYTE", 1152921505000000000.0},
            {"_COMPUTER_YOTTABYTE_NIBBLE", 2.417851639E24},
            {"_COMPUTER_YOTTABYTE_PETABYTE", 1073741824.0},
            {"_COMPUTER_YOTTABYTE_TERABYTE", 1099511628000.0},
            {"_COMPUTER_YOTTABYTE_ZETTABYTE", 1024.0},
            {"_COMPUTER_ZETTABYTE_BIT", 9.444732966E21},
            {"_COMPUTER_ZETTABYTE_BYTE", 1.180591621E21},
            {"_COMPUTER_ZETTABYTE_EXABYTE", 1024.0},
            {"_COMPUTER_ZETTABYTE_GIGABYTE", 1099511628000.0},
            {"_COMPUTER_ZETTABYTE_KILOBYTE", 1152921505000000000.0},
            {"_COMPUTER_ZETTABYTE_MEGABYTE", 1125899907000000.0},
            {"_COMPUTER_ZETTABYTE_NIBBLE", 2.361183241E21},
            {"_COMPUTER_ZETTABYTE_PETABYTE", 1048576.0},
            {"_COMPUTER_ZETTABYTE_TERABYTE", 1073741824.0},
            {"_COMPUTER_ZETTABYTE_YOTTABYTE", 0.0009765625},
        };
        
        for (int i = 0; i < computer_function_and_multipliers.length; i++) {
            if (fl.startsWith(computer_function_and_multipliers[i][0] + "(") && BossCatStrings.parsesToDouble(s.trim())) {
                // For example, s = "3" with "_COMPUTER_GIGABYTE_MEGABYTE(" gives 3 × 1024 =
                // 3072.0, returned as "3072.0".
                return Double.toString(Double.parseDouble(s.trim())*(double)computer_function_and_multipliers[i][1]);
            }
        }
        
        // Returned when fl names no data-size row.
        return s;
    }
    
    /**
     * Named in a different word order from the conversion*Function methods above, but it follows
     * the same contract: an unchanged s on bad input or no match, otherwise the product as text.
     */
    public static String densityConversionFunction(String fl, String s) {
        if (BossCatStrings.parsesToDouble(s.trim()) == false) {
            return s;
        }
        
        // Names give mass over volume, such as GRAM_CM3 and KG_M3. One g/cm³ equals 1000 kg/m³, so
        // 1 becomes 1000.0 under "_DENSITY_GRAM_CM3_KG_M3(".
        Object[][] density_function_and_multipliers = {
            {"_DENSITY_GRAM_CM3_GRAM_M3", 1000000.0},
            {"_DENSITY_GRAM_CM3_KG_M3", 1000.0},
            {"_DENSITY_GRAM_CM3_MILLIGRAM_M3", 1000000000.0},
            {"_DENSITY_GRAM_CM3_OUNCE_GALLON", 133.5264712},
            {"_DENSITY_GRAM_CM3_POUND_FOOT3", 62.42796058},
            {"_DENSITY_GRAM_CM3_POUND_INCH3", 0.036127292},
            {"_DENSITY_GRAM_CM3_TON_YARD3", 1.441768762},
            {"_DENSITY_GRAM_M3_GRAM_CM3", 0.000001},
            {"_DENSITY_GRAM_M3_KG_M3", 0.001},
            {"_DENSITY_GRAM_M3_MILLIGRAM_M3", 1000.0},
            {"_DENSITY_GRAM_M3_OUNCE_GALLON", 0.0001335264712},
            {"_DENSITY_GRAM_M3_POUND_FOOT3", 0.00006242796058},
            {"_DENSITY_GRAM_M3_POUND_INCH3", 0.000000036127292},
            {"_DENSITY_GRAM_M3_TON_YARD3", 0.000001441768762},
            {"_DENSITY_KG_M3_GRAM_CM3", 0.001},
            {"_DENSITY_KG_M3_GRAM_M3", 1000.0},
            {"_DENSITY_KG_M3_MILLIGRAM_M3", 1000000.0},
            {"_DENSITY_KG_M3_OUNCE_GALLON", 0.1335264712},
            {"_DENSITY_KG_M3_POUND_FOOT3", 0.06242796058},
            {"_DENSITY_KG_M3_POUND_INCH3", 0.000036127292},
            {"_DENSITY_KG_M3_TON_YARD3", 0.00075247998},
            {"_DENSITY_MILLIGRAM_M3_GRAM_CM3", 0.000000001},
            {"_DENSITY_MILLIGRAM_M3_GRAM_M3", 0.001},
            {"_DENSITY_MILLIGRAM_M3_KG_M3", 0.000001},
            {"_DENSITY_MILLIGRAM_M3_OUNCE_GALLON", 0.0000001335264712},
            {"_DENSITY_MILLIGRAM_M3_POUND_FOOT3", 0.00000006242796058},
            {"_DENSITY_MILLIGRAM_M3_POUND_INCH3", 0.000000000036127292},
            {"_DENSITY_MILLIGRAM_M3_TON_YARD3", 0.000000001441768762},
            {"_DENSITY_OUNCE_GALLON_GRAM_CM3", 0.007489151707},
            {"_DENSITY_OUNCE_GALLON_GRAM_M3", 7489.151707},
            {"_DENSITY_OUNCE_GALLON_KG_M3", 7.489151707},
            {"_DENSITY_OUNCE_GALLON_MILLIGRAM_M3", 7489151.707},
            {"_DENSITY_OUNCE_GALLON_POUND_FOOT3", 0.4675324675},
            {"_DENSITY_OUNCE_GALLON_POUND_INCH3", 0.0002705627706},
            {"_DENSITY_OUNCE_GALLON_TON_YARD3", 0.01079762498},
            {"_DENSITY_POUND_FOOT3_GRAM_CM3", 0.01601846337},
            {"_DENSITY_POUND_FOOT3_GRAM_M3", 16018.46337},
            {"_DENSITY_POUND_FOOT3_KG_M3", 16.01846337},
            {"_DENSITY_POUND_FOOT3_MILLIGRAM_M3", 16018463.37},
            {"_DENSITY_POUND_FOOT3_OUNCE_GALLON", 2.138888889},
            {"_DENSITY_POUND_FOOT3_POUND_INCH3", 0.0005787037037},
            {"_DENSITY_POUND_FOOT3_TON_YARD3", 0.0230949201},
            {"_DENSITY_POUND_INCH3_GRAM_CM3", 27.67990471},
            {"_DENSITY_POUND_INCH3_GRAM_M3", 27679904.71},
            {"_DENSITY_POUND_INCH3_KG_M3", 27679.90471},
            {"_DENSITY_POUND_INCH3_MILLIGRAM_M3", 27679904710.0},
            {"_DENSITY_POUND_INCH3_OUNCE_GALLON", 3696.0},
            {"_DENSITY_POUND_INCH3_POUND_FOOT3", 1728.0},
            {"_DENSITY_POUND_INCH3_TON_YARD3", 39.90802194},
            {"_DENSITY_TON_YARD3_GRAM_CM3", 0.6935925001},
            {"_DENSITY_TON_YARD3_GRAM_M3", 693592.5001},
            {"_DENSITY_TON_YARD3_KG_M3", 693.5925001},
            {"_DENSITY_TON_YARD3_MILLIGRAM_M3", 693592500.1},
            {"_DENSITY_TON_YARD3_OUNCE_GALLON", 92.61295901},
            {"_DENSITY_TON_YARD3_POUND_FOOT3", 43.29956525},
            {"_DENSITY_TON_YARD3_POUND_INCH3", 0.02505761878},
        };
        
                for (int i = 0; i < density_function_and_multipliers.length; i++) {
            if (fl.startsWith(density_function_and_multipliers[i][0] + "(") && BossCatStrings.parsesToDouble(s.trim())) {
                // Multiplies the trimmed, parsed s by the first matching row's factor and formats
                // it with Double.toString.
                return Double.toString(Double.parseDouble(s.trim())*(double)density_function_and_multipliers[i][1]);
            }
        }
        
        // Returned when no density row matched fl.
        return s;
    }
    
    /**
     * Same contract, for force units, named like densityConversionFunction.
     */
    public static String forceConversionFunction(String fl, String s) {
        if (BossCatStrings.parsesToDouble(s.trim()) == false) {
            return s;
        }
        // Rows tie dyne, gram-force, kilogram-force, millinewton, newton, kilonewton, ounce-force
        // and pound-force. One newton is 100000 dyne, one kgf is 9.80665 N, and one pound-force is
        // 16 ounce-force.
        Object[][] force_function_and_multipliers = {
            {"_FORCE_DYNE_GRAM_FORCE", 0.001019716213},
            {"_FORCE_DYNE_KG_FORCE", 0.000001019716213},
            {"_FORCE_DYNE_KILONEWTON", 0.00000001},
            {"_FORCE_DYNE_MILLINEWTON", 0.01},
            {"_FORCE_DYNE_NEWTON", 0.00001},
            {"_FORCE_DYNE_OUNCE_FORCE", 0.00003596943090000},
            {"_FORCE_DYNE_POUND_FORCE", 0.000002248089431},
            {"_FORCE_GRAM_FORCE_DYNE", 980.665},
            {"_FORCE_GRAM_FORCE_KG_FORCE", 0.001},
            {"_FORCE_GRAM_FORCE_KILONEWTON", 0.00000980665},
            {"_FORCE_GRAM_FORCE_MILLINEWTON", 9.80665},
            {"_FORCE_GRAM_FORCE_NEWTON", 0.00980665},
            {"_FORCE_GRAM_FORCE_OUNCE_FORCE", 0.0352739619500000},
            {"_FORCE_GRAM_FORCE_POUND_FORCE", 0.002204622622},
            {"_FORCE_KG_FORCE_DYNE", 980665.0},
            {"_FORCE_KG_FORCE_GRAM_FORCE", 1000.0},
            {"_FORCE_KG_FORCE_KILONEWTON", 0.00980665},
            {"_FORCE_KG_FORCE_MILLINEWTON", 9806.65},
            {"_FORCE_KG_FORCE_NEWTON", 9.80665},
            {"_FORCE_KG_FORCE_OUNCE_FORCE", 35.2739619500000},
            {"_FORCE_KG_FORCE_POUND_FORCE", 2.204622622},
            {"_FORCE_KILONEWTON_DYNE", 100000000.0},
            {"_FORCE_KILONEWTON_GRAM_FORCE", 101971.6213},
            {"_FORCE_KILONEWTON_KG_FORCE", 101.9716213},
            {"_FORCE_KILONEWTON_MILLINEWTON", 1000000.0},
            {"_FORCE_KILONEWTON_NEWTON", 1000.0},
            {"_FORCE_KILONEWTON_OUNCE_FORCE", 3596.94309},
            {"_FORCE_KILONEWTON_POUND_FORCE", 224.8089431},
            {"_FORCE_MILLINEWTON_DYNE", 100.0},
            {"_FORCE_MILLINEWTON_GRAM_FORCE", 0.1019716213},
            {"_FORCE_MILLINEWTON_KG_FORCE", 0.0001019716213},
            {"_FORCE_MILLINEWTON_KILONEWTON", 0.000001},
            {"_FORCE_MILLINEWTON_NEWTON", 0.001},
            {"_FORCE_MILLINEWTON_OUNCE_FORCE", 0.00359694309},
            {"_FORCE_MILLINEWTON_POUND_FORCE", 0.0002248089431},
            {"_FORCE_NEWTON_DYNE", 100000.0},
            {"_FORCE_NEWTON_GRAM_FORCE", 101.9716213},
            {"_FORCE_NEWTON_KG_FORCE", 0.1019716213},
            {"_FORCE_NEWTON_KILONEWTON", 0.001},
            {"_FORCE_NEWTON_MILLINEWTON", 1000.0},
            {"_FORCE_NEWTON_OUNCE_FORCE", 3.59694309},
            {"_FORCE_NEWTON_POUND_FORCE", 0.2248089431},
            {"_FORCE_OUNCE_FORCE_DYNE", 27801.3851},
            {"_FORCE_OUNCE_FORCE_GRAM_FORCE", 28.34952313},
            {"_FORCE_OUNCE_FORCE_KG_FORCE", 0.02834952313},
            {"_FORCE_OUNCE_FORCE_KILONEWTON", 0.000278013851},
            {"_FORCE_OUNCE_FORCE_MILLINEWTON", 278.013851},
            {"_FORCE_OUNCE_FORCE_NEWTON", 0.278013851},
            {"_FORCE_OUNCE_FORCE_POUND_FORCE", 0.0625},
            {"_FORCE_POUND_FORCE_DYNE", 444822.1615},
            {"_FORCE_POUND_FORCE_GRAM_FORCE", 453.59237},
            {"_FORCE_POUND_FORCE_KG_FORCE", 0.45359237},
            {"_FORCE_POUND_FORCE_KILONEWTON", 0.004448221615},
            {"_FORCE_POUND_FORCE_MILLINEWTON", 4448.221615},
            {"_FORCE_POUND_FORCE_NEWTON", 4.448221615},
            {"_FORCE_POUND_FORCE_OUNCE_FORCE", 16.0}
        };

        for (int i = 0; i < force_function_and_multipliers.length; i++) {
            if (fl.startsWith(force_function_and_multipliers[i][0] + "(") && BossCatStrings.parsesToDouble(s.trim())) {
                // For example, s = "10" with "_FORCE_POUND_FORCE_OUNCE_FORCE(" gives 160.0,
                // returned as "160.0".
                return Double.toString(Double.parseDouble(s.trim())*(double)force_function_and_multipliers[i][1]);
            }
        }

        // Reached when fl starts with no force row name followed by "(".
        return s;
    }
}
