/*
 * Calendrier du composant CRIDatePicker.
 * showCalendar('formulaire.champ', 'DD/MM/YYYY', 'url/CRIDatePicker.css') ouvre
 * le calendrier du mois de la date du champ (ou d'aujourd'hui) a cote du champ ;
 * un clic sur un jour l'ecrit dans le champ au format donne et ferme le calendrier.
 */
var criDatePicker = null;
var criDatePickerMonths = ["Janvier", "F\u00e9vrier", "Mars", "Avril", "Mai", "Juin", "Juillet",
    "Ao\u00fbt", "Septembre", "Octobre", "Novembre", "D\u00e9cembre"];

function showCalendar(fieldRef, format, cssUrl) {
    var names = fieldRef.split(".");
    // document.forms peut etre masque par un formulaire nomme "forms"
    var field = document.querySelector("form[name='" + names[0] + "']").elements[names[1]];
    if (cssUrl && !document.getElementById("criDatePickerCss")) {
        var link = document.createElement("link");
        link.id = "criDatePickerCss";
        link.rel = "stylesheet";
        link.href = cssUrl;
        document.getElementsByTagName("head")[0].appendChild(link);
    }
    closeCalendar();
    criDatePicker = document.createElement("div");
    criDatePicker.className = "criDatePicker";
    field.parentNode.insertBefore(criDatePicker, field.nextSibling);
    drawCalendar(field, format, parseCalendarDate(field.value, format) || new Date());
}

function closeCalendar() {
    if (criDatePicker != null)
        criDatePicker.parentNode.removeChild(criDatePicker);
    criDatePicker = null;
}

function parseCalendarDate(value, format) {
    if (value.length != format.length)
        return null;
    var d = value.substr(format.indexOf("DD"), 2);
    var m = value.substr(format.indexOf("MM"), 2);
    var y = value.substr(format.indexOf("YYYY"), 4);
    if (!/^\d\d$/.test(d) || !/^\d\d$/.test(m) || !/^\d{4}$/.test(y))
        return null;
    return new Date(y, m - 1, d);
}

function formatCalendarDate(date, format) {
    var d = date.getDate(), m = date.getMonth() + 1;
    return format.replace("DD", (d < 10 ? "0" : "") + d).replace("MM", (m < 10 ? "0" : "") + m)
        .replace("YYYY", date.getFullYear());
}

function calendarLink(label, onclick) {
    var a = document.createElement("a");
    a.href = "#";
    a.appendChild(document.createTextNode(label));
    a.onclick = function () { onclick(); return false; };
    return a;
}

function drawCalendar(field, format, date) {
    var year = date.getFullYear(), month = date.getMonth();
    criDatePicker.innerHTML = "";
    var head = document.createElement("div");
    head.className = "criDatePickerHead";
    head.appendChild(calendarLink("<", function () { drawCalendar(field, format, new Date(year, month - 1, 1)); }));
    head.appendChild(document.createTextNode(" " + criDatePickerMonths[month] + " " + year + " "));
    head.appendChild(calendarLink(">", function () { drawCalendar(field, format, new Date(year, month + 1, 1)); }));
    head.appendChild(calendarLink("x", closeCalendar));
    criDatePicker.appendChild(head);
    var table = document.createElement("table");
    var row = table.insertRow(-1);
    var days = ["L", "M", "M", "J", "V", "S", "D"];
    for (var i = 0; i < 7; i++)
        row.insertCell(-1).appendChild(document.createTextNode(days[i]));
    // le lundi est le premier jour de la semaine
    var first = (new Date(year, month, 1).getDay() + 6) % 7;
    var count = new Date(year, month + 1, 0).getDate();
    for (var cell = 0; cell < first + count; cell++) {
        if (cell % 7 == 0)
            row = table.insertRow(-1);
        var td = row.insertCell(-1);
        if (cell >= first)
            td.appendChild(calendarLink("" + (cell - first + 1), (function (day) {
                return function () {
                    field.value = formatCalendarDate(new Date(year, month, day), format);
                    closeCalendar();
                };
            })(cell - first + 1)));
    }
    criDatePicker.appendChild(table);
}
